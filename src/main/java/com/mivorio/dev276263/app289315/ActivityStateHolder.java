/*
 * Static holder of a finished flag, counters, thresholds and references to state objects, plus
 * four lifecycle hooks that LifecycleDispatcher reaches through an instance reference. The hook
 * bodies are empty, and nothing shown writes these fields, so each dispatch leaves them as
 * initialized.
 */
package com.mivorio.dev276263.app289315;

public final class ActivityStateHolder {

    private static boolean finishedFlag = false;
    /**
     * Each threshold below starts at -1, while counterG starts at 0.
     */
    private static int thresholdH = -1;
    private static int thresholdI = -1;
    private static int thresholdJ = -1;
    private static int thresholdK = -1;
    private static int thresholdL = -1;
    private static int thresholdM = -1;
    private static int thresholdN = -1;
    private static int thresholdO = -1;
    private static int thresholdP = -1;
    private static int thresholdQ = -1;
    private static int thresholdR = -1;
    private static int counterG = 0;
    private static int thresholdC = -1;
    private static int thresholdD = -1;
    private static int thresholdE = -1;
    private static int thresholdF = -1;
    private static final boolean debugEnabled = false;
    private static final boolean verboseEnabled = false;
    /**
     * With debugEnabled false the first argument is 0, so baseLevel is max(0, 7) = 7; it would
     * still be 7 if the flag were true.
     */
    private static final int baseLevel = Math.max((debugEnabled ? 1 : 0), 7);

    /**
     * Every manager reference starts null.
     */
    private static PrimaryStateManager primaryManager = null;
    private static SecondaryStateManager secondaryManager = null;
    private static TertiaryStateManager tertiaryManager = null;
    private static StateTracker tracker = null;
    private static StateReporter reporter = null;
    private static StateSettings settings = null;
    private static StatePreferences preferences = null;
    private static StateRegistry registry = null;

    /**
     * LifecycleDispatcher calls shutdownAll on save, resetAll on resume, clearAll on destroy and
     * releaseAll on start.
     */
    static void shutdownAll() {
    }

    static void resetAll() {
    }

    static void clearAll() {
    }

    static void releaseAll() {
    }

}
