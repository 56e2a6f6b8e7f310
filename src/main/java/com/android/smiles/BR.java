package com.android.smiles;

/**
 * Ids of the bindable properties the code names. _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int progressPercent = 141;

  public static final int remainingTimeText = 143;

  public static final int sliceValue = 3;

  public static final int spinEnabled = 16;

  public static final int timerRunning = 144;
}
