/*
 * Glide cache key that pairs a wrapped Key with an int, so one base key gives separate cache
 * entries for different values.
 */
package app.signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

public final class IntKeySignature implements Key {

    public final int value;
    public final Key key;

    public IntKeySignature(int value, Key key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go in first, then the int as four big-endian bytes, e.g. 1
        // becomes 00 00 00 01; reordering changes every computed disk key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntKeySignature)) {
            return false;
        }
        IntKeySignature signature = (IntKeySignature) other;
        // Both the int and the wrapped key must match; key must be non-null here and in
        // updateDiskCacheKey.
        return this.value == signature.value && this.key.equals(signature.key);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.key, this.value);
    }
}
