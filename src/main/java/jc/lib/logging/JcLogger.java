/*
 * Routes log messages to print streams by level, with the minimum level chosen by where the call
 * came from. A log call finds the caller on the stack and looks up a level for that caller's
 * method, then its class, then the global key. It drops requested levels below that minimum and
 * prints once to every live stream linked to a remaining level. Streams are linked to levels
 * through weak references in a multimap. Class, method and global settings share one
 * source-to-level map. lockIntoSystem and restoreSystemDefaults save and swap the System streams.
 */
package jc.lib.logging;

import java.io.InputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jc.lib.collection.map.JcMultiMap;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.io.stream.split.JcSplitPrintStream;
import jc.lib.lang.thread.JcUStackTrace;

public class JcLogger {
  /**
   * Key for the global level in the shared source map, stored next to class and method names.
   */
  public static final String GLOBAL_LOGLEVEL = "[GLOBAL_LOGLEVEL]";

  public static void main (final String[] args) {
    // TODO automatic warning/severe logger redirect except this class
    defaultInit(JcELogLevel.ALL_MIN);
    // Calls from a local class and from a new thread exercise the caller lookup from two different
    // call sites.
    class JcLogger_Test {
      void runx () {
        logFine("Test 1");
        logInfo("Test 2");
        logSevere("Test 3");
      }
    }

    new JcLogger_Test().runx();

    new Thread(( ) -> {
      logFine("Test 1");
      logInfo("Test 2");
      logSevere("Test 3");
    }).start();
  }

  // DOMAIN STREAMS
  private static InputStream    sSysInStream         = null;
  /**
   * Streams saved by lockIntoSystem; a non-null sSysInStream marks the locked state.
   */
  private static PrintStream    sSysOutStream        = null;
  private static PrintStream    sSysErrStream        = null;

  /**
   * Collects every stream passed to addOutStream; sOutPrint wraps it and becomes System.out while
   * locked.
   */
  private static JcSplitPrintStream sOuts                = new JcSplitPrintStream();
  private static PrintStream        sOutPrint            = new PrintStream(sOuts);

  // Source -> Loglevel, Loglevel -> Sinks
  private static HashMap<String            ,JcELogLevel> sSourceLevels = new HashMap<>(); // Level to configure
  /**
   * Each level maps to weakly held streams, so a stream collected elsewhere stops receiving
   * output; one stream may sit under several levels.
   */
  private static JcMultiMap     <JcELogLevel, WeakReference<PrintStream>> sSinkLevels = new JcMultiMap<>();


  // DOMAIN LOGIC

  static {
    // Sets the global entry before any lookup, so getLoglevel's final fallback has a value from
    // the start.
    setGlobalLoglevel(JcELogLevel.WARNING_900);
  }

  public static synchronized void lockIntoSystem () {
    // sSysInStream doubles as the lock flag; a second call would otherwise save the already
    // replaced System.out as the original.
    if (sSysInStream != null) return; // Already locked.
    sSysInStream      = System.in;
    sSysOutStream     = System.out;
    sSysErrStream     = System.err;

    // Links the real out to warnings and err to severe messages before System.out is redirected.
    addOutStream   (System.out, JcELogLevel.WARNING_900); // LEVEL 900
    addOutStream   (System.err, JcELogLevel.SEVERE_1000); // LEVEL 1000

    System.setOut(sOutPrint);
  }
  public static synchronized void restoreSystemDefaults () {
    if (sSysInStream == null) return; // Not locked.
    // Restores all three streams and then clears the saved ones so locking can run again.
    System  .setIn(sSysInStream);
    System  .setOut(sSysOutStream);
    System  .setErr(sSysErrStream);
    sSysInStream      = null;
    sSysOutStream     = null;
    sSysErrStream     = null;
  }

  @SuppressWarnings("resource")
  public static void addOutStream (final PrintStream pOut, final JcELogLevel ... pLogLevels) {
    sOuts.addPrintStream   (pOut     );
    // A new WeakReference is made on each call, so adding one stream twice gives two entries; log
    // deduplicates these through its HashSet.
    final WeakReference<PrintStream> wref = new WeakReference<>(pOut) ;
    for (final JcELogLevel ll : pLogLevels) sSinkLevels.put(ll, wref);
    // With no levels given, the stream is linked to the current global level, WARNING_900 by
    // default.
    if (pLogLevels == null || pLogLevels.length < 1) { // Add additiona default link
      final JcELogLevel gll = getGlobalLoglevel   ();
                    sSinkLevels.put(gll, wref);
    }
  }

  public static void removeOutStream (final PrintStream pOut) {
    // Removes the stream only from the split stream; its level links in sSinkLevels are kept.
    sOuts.removePrintStream   (pOut);
  }

  /**
   * Adds level links for the stream on top of any existing ones and returns true in every case.
   */
  public static boolean setOutstreamLoglevels (final PrintStream pOut, final JcELogLevel ...pLogLevels) {
    final WeakReference<PrintStream> wref = new WeakReference<>(pOut);
    for (final JcELogLevel ll : pLogLevels) sSinkLevels.put(ll, wref);
    return true;
  }

  /**
   * Returns live streams linked to any given level. Collected references are skipped, and a stream
   * under several levels appears once.
   */
  public static HashSet<PrintStream> getLoglevelsOutstreams (final JcELogLevel ...pLogLevels) {
    final HashSet<PrintStream> ret = new HashSet<>();
    for (final JcELogLevel ll : pLogLevels) {
      final JcArrayList<WeakReference<PrintStream>> levelSinks = sSinkLevels.getValues(ll);
      if (levelSinks == null) continue; // no sinks for this level
      for (final WeakReference<PrintStream> wref : levelSinks) {
        final PrintStream inner = wref.get();
        if (inner == null) continue; // already gc'd
        ret.add(inner);
      }
    }
    return ret;
  }

  public static void log (final String pMessage, final JcELogLevel ... pLogLevels) {
    // The minimum depends on the caller, so the same call can print from one class and not from
    // another.
    final JcELogLevel minRequiredLoglevel = getLoglevel();

    final HashSet<JcELogLevel> validLevels = new HashSet<>();
    // Under the default global WARNING_900, a logInfo call from an unconfigured class keeps no
    // level and returns, since INFO_800 ranks lower.
    for (final JcELogLevel ll : pLogLevels) if (ll.intValue() >= minRequiredLoglevel.intValue()) validLevels.add(ll);
    if (   validLevels             .        size() < 1) return; // No sink for this message (invalid level)

    // Streams are gathered into a set first, so a stream linked to several valid levels prints the
    // message once.
    final HashSet<PrintStream> validSinks = new HashSet<>();
    for (final JcELogLevel ll : validLevels) {
      final JcArrayList<WeakReference<PrintStream>> sinks = sSinkLevels.getValues(ll);
      if (sinks == null || sinks.getItemCount() < 1) continue; // No sink for this message level & source
      for (final WeakReference<PrintStream> wref : sinks) {
        final PrintStream item = wref == null ? null : wref.get();
        if (item == null) continue;
        validSinks.add(item);
      }
    }
    for (final PrintStream sink : validSinks) sink.println(pMessage);
  }

  private static JcELogLevel getLoglevel() {
    final StackTraceElement lastCall = JcUStackTrace.getLastCallIntoClass(JcLogger.class);

    if (lastCall == null) return JcELogLevel.OFF_MAX; // no outside src found in callstack! (is this even possible!?) -> turn off logging in this case (recursion error trap?)
    final String logClass = lastCall.getClassName();
    final String logMethod = logClass+"."+lastCall.getMethodName();
    // Method, then class, then global: the most specific setting wins. The method key is built as
    // class.method, the same form getMethodName produces.
    JcELogLevel minRequiredLoglevel = getLoglevel(logMethod); // lowest possible level (determined from where the logging is invoked!)
    if (minRequiredLoglevel == null) {
      minRequiredLoglevel = getLoglevel(logClass);
    }
    if (minRequiredLoglevel == null) {
      minRequiredLoglevel = getGlobalLoglevel();
    }
    return minRequiredLoglevel;
  }

  /**
   * Wrappers that pass one fixed level each to log.
   */
  public static void logSevere   (final String pMessage) { log(pMessage, JcELogLevel.SEVERE_1000); }
  public static void logWarning  (final String pMessage) { log(pMessage, JcELogLevel.WARNING_900); }
  public static void logInfo     (final String pMessage) { log(pMessage, JcELogLevel.INFO_800); }
  public static void logConfig   (final String pMessage) { log(pMessage, JcELogLevel.CONFIG_700); }
  public static void logFine     (final String pMessage) { log(pMessage, JcELogLevel.FINE_500); }
  public static void logFiner    (final String pMessage) { log(pMessage, JcELogLevel.FINER_400); }
  public static void logFinest   (final String pMessage) { log(pMessage, JcELogLevel.FINEST_300); }

  //Loglevel in set methods get overwritten
  public static JcELogLevel setLoglevel(final String pSource, final JcELogLevel pLevel) { return sSourceLevels.put(pSource, pLevel); }
  /**
   * Returns null for an unconfigured source, which the caller lookup treats as falling through to
   * the next candidate.
   */
  public static JcELogLevel getLoglevel(final String pSource                          ) { return sSourceLevels.get(pSource             ); }
  /**
   * Returns the map's key view directly, so it includes GLOBAL_LOGLEVEL and reflects later
   * changes.
   */
  public static Set<String> getLogConfigStrings() { return sSourceLevels.keySet(); }

  //Loglevel per Object
  public static JcELogLevel setGlobalLoglevel(                       final JcELogLevel pLevel) { return setLoglevel(GLOBAL_LOGLEVEL, pLevel); }
  public static JcELogLevel getGlobalLoglevel(                                                      ) { return getLoglevel(GLOBAL_LOGLEVEL        ); }

  /**
   * Setters return the previous level for the key, or null, as HashMap.put does.
   */
  public static JcELogLevel setClassLoglevel (final Class<?> pClass,                  final JcELogLevel pLevel) { return setLoglevel(getClassName(pClass), pLevel); }
  public static JcELogLevel getClassLoglevel (final Class<?> pClass                                               ) { return getLoglevel(getClassName(pClass)          ); }
  private static String getClassName(final Class<?> pClass) { return pClass.getName(); }

  public static JcELogLevel setMethodLoglevel (final Method pMethod,                  final JcELogLevel pLevel) { return setLoglevel(getMethodName(pMethod), pLevel); }
  public static JcELogLevel getMethodLoglevel (final Method pMethod                                               ) { return getLoglevel(getMethodName(pMethod)         ); }
  /**
   * Overloads of one method share this key and therefore share a level.
   */
  private static String getMethodName(final Method pMethod) { return pMethod.getDeclaringClass().getName()+"."+pMethod.getName(); }

  public static void defaultInit () {
    // max severity printed to sys.err
    // default global loglevel

    // 1.  STD* - out   : w/ global severity
    // 2. SEVERE- out|err: 1000
    // 3. WARN...
    // 4.       - * each level

    final JcELogLevel defaultLevel = getGlobalLoglevel();

    // System.out gets the global level, then every level ranked strictly between it and
    // SEVERE_1000. With global ALL_MIN, as main sets it, out takes everything except severe
    // messages.
    addOutStream(System.out, defaultLevel);
    for (final JcELogLevel ll : JcELogLevel.values()) {
      if (defaultLevel.intValue() < ll.intValue() && ll.intValue() < JcELogLevel.SEVERE_1000.intValue()) // >min <max
        setOutstreamLoglevels(System.out, ll);
    }
    // Severe messages reach err only, unless the global level is itself SEVERE_1000 and out was
    // linked to it above.
    addOutStream(System.err, JcELogLevel.SEVERE_1000);
  }
  public static void defaultInit(final JcELogLevel pGlobalLoglevel) {
    // The global level must be set first, because defaultInit reads it to choose System.out's
    // levels.
    setGlobalLoglevel(pGlobalLoglevel);
    defaultInit();
  }
}
