package app.ui.chart;

import android.graphics.Color;

import androidx.lifecycle.o0_2;

import com.android.smiles.view.chart.StatsData;
import com.android.smiles.view.chart.StatsData.StatPoint;

/**
 * All three series are fixed values set in field initializers. Nothing in this class loads or
 * changes them.
 */
public final class ChartViewModel extends o0_2 {
    /**
     * Each series has seven points, in the same label order in all three series. Labels repeat
     * ("T", "S"), so a point is identified by its position, not its label.
     */
    public final StatsData greenSeries = new StatsData(pi.b_2.A(new StatPoint[]{new StatPoint("S", 9600, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("M", 3900, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("T", 11600, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("W", 9200, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("T", 16000, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("F", 13900, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24), new StatPoint("S", 13900, Integer.valueOf(Color.parseColor("#2BCA46")), null, 24)}));
    /**
     * Color.parseColor runs for every point when the object is built and throws
     * IllegalArgumentException on a malformed string. All points in one series share the same
     * color.
     */
    public final StatsData blueSeries = new StatsData(pi.b_2.A(new StatPoint[]{new StatPoint("S", 13900, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("M", 5900, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("T", 11600, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("W", 6900, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("T", 8400, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("F", 6900, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24), new StatPoint("S", 12800, Integer.valueOf(Color.parseColor("#99C9FF")), null, 24)}));
    public final StatsData greySeries = new StatsData(pi.b_2.A(new StatPoint[]{new StatPoint("S", 6900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("M", 2400, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("T", 7700, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("W", 11900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("T", 15300, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("F", 6900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24), new StatPoint("S", 11900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, 24)}));
}
