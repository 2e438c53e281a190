// Stand-in for the Cocos2d-x engine's Java library (not published): the Java-to-JavaScript bridge.
// No script engine runs here; every script given is kept, in order, for a test or run to read.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    private static final List<String> evaluatedScripts = new ArrayList<>();

    public static void evalString(String value) {
        synchronized (evaluatedScripts) {
            evaluatedScripts.add(value);
        }
    }

    /** The scripts given to evalString so far, oldest first. */
    public static List<String> getEvaluatedScripts() {
        synchronized (evaluatedScripts) {
            return new ArrayList<>(evaluatedScripts);
        }
    }
}
