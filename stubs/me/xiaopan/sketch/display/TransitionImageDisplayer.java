/*
 * Stand-in for me.xiaopan.sketch.display.TransitionImageDisplayer, the displayer NewsBuilder
 * hands to Sketch; nothing is displayed here.
 */
package me.xiaopan.sketch.display;

public class TransitionImageDisplayer {
}
