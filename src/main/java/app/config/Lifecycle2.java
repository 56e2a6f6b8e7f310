/*
 * Creates fresh WebState objects and has start and stop hooks; ChainedStep's default branch calls
 * createState.
 */
package app.config;

public interface Lifecycle2 {
    WebState createState();
    void start();
    void stop();
}
