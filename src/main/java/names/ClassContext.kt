package names

/**
 * The class whose computed type a TypeAdjuster may adjust.
 */
interface ClassContext
