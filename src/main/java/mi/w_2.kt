package mi

/**
 * The network module; the component builds the network parts from app/di's factories.
 */
class w_2
