// Stand-in for Kawa's gnu.mapping.CallContext: what a matchN stores for the applyN that follows.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/**
 * Stores at most four arguments, whereas Kawa's CallContext also carries an array for longer
 * calls.
 */
public class CallContext {
    public ModuleMethod proc;
    public int pc;
    public Object value1, value2, value3, value4;
}
