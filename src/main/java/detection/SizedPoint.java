package detection;

import geometry.BasePoint;

/**
 * Point that also carries the module size estimated where the pattern was found.
 */
public final class SizedPoint extends BasePoint {
    public final float moduleSize;

    public SizedPoint(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }
}
