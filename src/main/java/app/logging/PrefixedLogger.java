/*
 * Front end over a LogSink that formats a message, adds the prefix and optionally a stack trace,
 * then passes it to the sink cast to AndroidLogger. It uses priority 1 for debug, 3 for warn and 4
 * for error. Only debug checks isEnabled first; warn and error leave filtering to the sink.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

import support.OutputPrefixMapper;
import text.TextConcat;

public final class PrefixedLogger {

  public final LogSink delegate;

  public final String tag;

  public final String prefix;

  public PrefixedLogger(LogSink delegate, String tag, String prefix) {
    this.delegate = delegate;
    this.tag = tag;
    this.prefix = prefix;
  }

  public final void debug(String message, Exception e, Object... args) {
    if (isEnabled()) {
      String formattedMessage = format(message, args);
      if (e != null) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        formattedMessage = formattedMessage + '\n' + sw.toString();
      }
      System.currentTimeMillis();
      ((AndroidLogger) delegate).log(1, tag, formattedMessage);
    }
  }

  /**
   * String.format runs only when arguments are given, so a message containing a literal % and no
   * arguments is not parsed as a format.
   */
  public final String format(String str, Object... args) {
    if (args.length > 0) {
      str = String.format(str, args);
    }
    String pre = prefix;
    if (pre != null) {
      str = TextConcat.concat(pre, " - ", str);
    }
    return str;
  }

  public final void warn(String message) {
    String formattedMessage = format(message);
    System.currentTimeMillis();
    ((AndroidLogger) delegate).log(3, tag, formattedMessage);
  }

  public final void error(String message, Throwable e) {
    String formattedMessage = format(message);
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    formattedMessage = formattedMessage + '\n' + sw.toString();
    System.currentTimeMillis();
    ((AndroidLogger) delegate).log(4, tag, formattedMessage);
  }

  /**
   * Enabled only when the sink's level maps to ordinal 0 or below.
   */
  public final boolean isEnabled() {
    LogSink logSink = delegate;
    boolean enabled = OutputPrefixMapper.ordinal(((AndroidLogger) logSink).level) <= 0;
    return enabled;
  }

}
