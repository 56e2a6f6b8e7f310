/*
 * Confirms candidate patterns from a horizontal scan of a ZXing BitMatrix by crossing vertically
 * through the middle run's center. Candidates whose vertical runs fail the size checks are
 * dropped. Accepted ones are merged with a point already in found, or are stored as a new
 * SizedPoint and reported to the optional callback. found grows across calls and stateCounts is
 * scratch space overwritten on each call, so one instance must not serve two threads at once.
 */
package detection;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;

public final class PatternFinder {
    public final BitMatrix image;
    public final ArrayList<SizedPoint> found;
    public final int[] stateCounts;
    public final ResultPointCallback callback;
    public final float expectedModule;
    public final int minSize;
    public final int maxSize;
    public final int stepSize;
    public final int imageHeight;

    /**
     * counts holds three horizontal runs ending just before endColumn, e.g. endColumn 30 with
     * counts 4,5,4 gives centerX 30-4-2.5 = 23.5, column 23, totalCount 13 and maxCount 10.
     */
    public final SizedPoint findPattern(int row, int endColumn, int[] counts) {
        int firstCount = counts[0];
        int middleCount = counts[1];
        int lastCount = counts[2];
        int totalCount = lastCount + middleCount + firstCount;
        int end = endColumn - lastCount;
        float centerX = end - (middleCount / 2.0f);
        int column = (int) centerX;
        int maxCount = middleCount * 2;
        BitMatrix bitImage = this.image;
        int height = bitImage.getHeight();
        int[] stateCounts = this.stateCounts;
        stateCounts[0] = 0;
        stateCounts[1] = 0;
        stateCounts[2] = 0;
        // Walk up through the set run, then the unset run above it
        int top = row;
        // The start row counts toward the set run; a run longer than maxCount stops the walk and
        // is rejected below.
        while (top >= 0 && bitImage.get(column, top)) {
            int count = stateCounts[1];
            if (count > maxCount) {
                break;
            }
            stateCounts[1] = count + 1;
            top--;
        }
        if (top < 0 || stateCounts[1] > maxCount) {
            return null;
        }
        while (top >= 0 && !bitImage.get(column, top)) {
            int count = stateCounts[0];
            if (count > maxCount) {
                break;
            }
            stateCounts[0] = count + 1;
            top--;
        }
        if (stateCounts[0] > maxCount) {
            return null;
        }
        // Walk down through the set run, then the unset run below it
        int bottom = row + 1;
        while (bottom < height && bitImage.get(column, bottom)) {
            int count = stateCounts[1];
            if (count > maxCount) {
                break;
            }
            stateCounts[1] = count + 1;
            bottom++;
        }
        // Hitting an image edge inside the set run rejects the candidate, while reaching one
        // inside an unset run is accepted.
        if (bottom == height || stateCounts[1] > maxCount) {
            return null;
        }
        while (bottom < height && !bitImage.get(column, bottom)) {
            int count = stateCounts[2];
            if (count > maxCount) {
                break;
            }
            stateCounts[2] = count + 1;
            bottom++;
        }
        int lastState = stateCounts[2];
        // The vertical total must be within 40% of totalCount: with 13, a difference of 5 gives 25
        // < 26 and passes, while 6 gives 30 and fails; each vertical run must also pass
        // isRatioValid.
        if (lastState > maxCount || 5 * Math.abs((stateCounts[0] + stateCounts[1]) + lastState - totalCount) >= totalCount * 2 || !isRatioValid(stateCounts)) {
            return null;
        }
        float bottomEdge = bottom - stateCounts[2];
        float halfMiddle = stateCounts[1] / 2.0f;
        // The center sits half the set run above its lower end, e.g. bottom 57 with runs 5 and 4
        // gives 57-4-2.5 = 50.5.
        float centerY = bottomEdge - halfMiddle;
        if (!Float.isNaN(centerY)) {
            int first = counts[0];
            float estimatedModuleSize = ((counts[1] + first) + counts[2]) / 3.0f;
            int size = this.found.size();
            // Merge with an already found point of about the same place and size
            for (int index = 0; index < size; index++) {
                SizedPoint sizedPoint = this.found.get(index);
                float pointY = sizedPoint.getY();
                if (Math.abs(centerY - pointY) <= estimatedModuleSize && Math.abs(centerX - sizedPoint.getX()) <= estimatedModuleSize) {
                    float sizeDifference = Math.abs(estimatedModuleSize - sizedPoint.moduleSize);
                    // A match within one module in x and y and of similar size is averaged, e.g.
                    // (100,100,4) with (102,101,5) gives (101,100.5,4.5); that point is returned
                    // but found keeps the old one.
                    if (sizeDifference <= 1.0f || sizeDifference <= sizedPoint.moduleSize) {
                        float pointX = sizedPoint.getX();
                        float mergedX = (pointX + centerX) / 2.0f;
                        float mergedY = (pointY + centerY) / 2.0f;
                        float pointModuleSize = sizedPoint.moduleSize;
                        return new SizedPoint(mergedX, mergedY, (estimatedModuleSize + pointModuleSize) / 2.0f);
                    }
                }
            }
            SizedPoint newPoint = new SizedPoint(centerX, centerY, estimatedModuleSize);
            this.found.add(newPoint);
            ResultPointCallback patternCallback = this.callback;
            if (patternCallback != null) {
                patternCallback.foundPossibleResultPoint(newPoint);
            }
        }
        // A rejection and a newly stored point both return null; only a merge returns a point.
        return null;
    }

    public PatternFinder(BitMatrix bitImage, int minSize, int maxSize, int stepSize, int imageHeight, float expectedModule, ResultPointCallback patternCallback) {
        this.image = bitImage;
        this.found = new ArrayList<>(5);
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.stepSize = stepSize;
        this.imageHeight = imageHeight;
        this.expectedModule = expectedModule;
        this.stateCounts = new int[3];
        this.callback = patternCallback;
    }

    /**
     * Each of the three counts, middle included, must differ from expectedModule by less than half
     * of it, e.g. expected 4 allows only counts strictly between 2 and 6.
     */
    public final boolean isRatioValid(int[] counts) {
        float expected = this.expectedModule;
        float tolerance = expected / 2.0f;
        for (int index = 0; index < 3; index++) {
            if (Math.abs(expected - counts[index]) >= tolerance) {
                return false;
            }
        }
        return true;
    }
}
