// Stand-in for the renamed Kotlin/Play services helper class pt1 (the base class of SequenceBuilderKt):
// a(Throwable) is kotlin's createFailure, the failed result that carries the exception; d is Firebase's
// PriorityUtilities.parsePriority, n Preconditions.checkNotNull (both named pt1 here).
package com.google.android.gms.internal.ads;

import results.ResultUtils;

public class pt1 {
    public static Object a(Throwable exception) {
        return new ResultUtils.Failure(exception);
    }

    public static Object d(Object path, Object priority) {
        return snapshot.NodeFactory.priority(priority);
    }

    public static Object n(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
