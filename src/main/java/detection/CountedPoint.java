/*
 * ZXing ResultPoint extended with a module size and an integer count, both fixed at construction.
 */
package detection;

import com.google.zxing.ResultPoint;

public final class CountedPoint extends ResultPoint {
    public final float moduleSize;
    public final int count;

    public CountedPoint(float x, float y, float moduleSize, int count) {
        super(x, y);
        this.moduleSize = moduleSize;
        this.count = count;
    }
}
