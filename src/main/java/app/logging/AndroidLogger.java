/*
 * LogSink that writes to Android's Log at priorities 1 to 4, mapped to debug, info, warn and
 * error. A message passes when OutputPrefixMapper.ordinal(level) is at most prio minus 1; when a
 * tag set is present, debug messages also need their tag in it. The default constructor uses level
 * 2 and no tag set.
 */
package app.logging;

import android.util.Log;

import java.util.HashSet;

import support.OutputPrefixMapper;

public class AndroidLogger implements LogSink {

  public final int level;

  public final HashSet tags;

  public AndroidLogger() {
    this.level = 2;
    this.tags = null;
  }

  public final void log(int prio, String tag, String message) {
    int i;
    if (prio == 0) {
      throw null;
    }

    boolean loggable;
    if (OutputPrefixMapper.ordinal(level) <= (prio - 1)) {
      if (tags != null) {
        if (prio == 0) {
          throw null;
        }
        i = prio - 1;

        if (i <= 0) loggable = tags.contains(tag);
        else loggable = true;
      } else {
        loggable = true;
      }
    } else {
      loggable = false;
    }

    if (!loggable) return;

    if (prio == 0) throw null;

    // A priority outside 1 to 4 that passes the filter reaches the default case and throws.
    switch (prio - 1) {
      case 0:
        Log.d(tag, message);
        break;
      case 1:
        Log.i(tag, message);
        break;
      case 2:
        Log.w(tag, message);
        break;
      case 3:
        Log.e(tag, message);
        break;
      default:
        throw new RuntimeException("Should not reach here!");
    }
  }

}
