/*
 * ViewModel holding three fixed seven-point chart series, built once when the ViewModel is created
 * and exposed as public final fields. Each point carries a one-letter label, an integer value and
 * a color parsed from a hex string, and the two trailing constructor arguments are null. All three
 * series use the same label order S, M, T, W, T, F, S, so index i means the same label in every
 * series.
 */
package app.ui.chart;

import android.graphics.Color;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import com.android.smiles.view.chart.StatsData;
import com.android.smiles.view.chart.StatsData.StatPoint;

public final class ChartViewModel extends ViewModel {
    /**
     * Green series, whose highest value is 16000 at the fifth point, labelled T.
     */
    public final StatsData greenSeries = new StatsData(Arrays.asList(new StatPoint[]{new StatPoint("S", 9600, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("M", 3900, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("T", 11600, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("W", 9200, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("T", 16000, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("F", 13900, Integer.valueOf(Color.parseColor("#2BCA46")), null, null), new StatPoint("S", 13900, Integer.valueOf(Color.parseColor("#2BCA46")), null, null)}));
    /**
     * Blue series, whose values range from 5900 at M up to 13900 at the first S.
     */
    public final StatsData blueSeries = new StatsData(Arrays.asList(new StatPoint[]{new StatPoint("S", 13900, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("M", 5900, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("T", 11600, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("W", 6900, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("T", 8400, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("F", 6900, Integer.valueOf(Color.parseColor("#99C9FF")), null, null), new StatPoint("S", 12800, Integer.valueOf(Color.parseColor("#99C9FF")), null, null)}));
    /**
     * Grey series, ranging from 2400 at M to 15300 at the fifth point. Color.parseColor throws
     * IllegalArgumentException on a malformed hex string, which would make construction of the
     * ViewModel fail.
     */
    public final StatsData greySeries = new StatsData(Arrays.asList(new StatPoint[]{new StatPoint("S", 6900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("M", 2400, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("T", 7700, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("W", 11900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("T", 15300, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("F", 6900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null), new StatPoint("S", 11900, Integer.valueOf(Color.parseColor("#E7EAEE")), null, null)}));
}
