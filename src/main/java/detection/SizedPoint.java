/*
 * ZXing ResultPoint that also carries an estimated module size, fixed at construction.
 */
package detection;

import com.google.zxing.ResultPoint;

public final class SizedPoint extends ResultPoint {
    public final float moduleSize;

    public SizedPoint(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }
}
