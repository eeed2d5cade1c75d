// Stand-in for Kawa's gnu.expr.ModuleBody: the 1.x calling convention that Web$frame overrides, nothing more.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Every matchN refuses and every applyN throws by default, so a subclass overrides the matchN and
 * applyN pairs it serves.
 */
public abstract class ModuleBody {
    /** What a matchN answers for a selector it does not know: the call fits no procedure, and no argument is to blame. */
    static final int NO_MATCH = -786432;

    public Object apply0(ModuleMethod method) throws Throwable { throw unknown(method); }
    public Object apply1(ModuleMethod method, Object a) { throw unknown(method); }
    public Object apply2(ModuleMethod method, Object a, Object b) { throw unknown(method); }
    public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable { throw unknown(method); }
    public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) { throw unknown(method); }

    public int match0(ModuleMethod method, CallContext ctx) { return NO_MATCH; }
    public int match1(ModuleMethod method, Object a, CallContext ctx) { return NO_MATCH; }
    public int match2(ModuleMethod method, Object a, Object b, CallContext ctx) { return NO_MATCH; }
    public int match3(ModuleMethod method, Object a, Object b, Object c, CallContext ctx) { return NO_MATCH; }
    public int match4(ModuleMethod method, Object a, Object b, Object c, Object d, CallContext ctx) { return NO_MATCH; }

    /** Runs the call that a matchN has stored: pc names the applyN, value1..N are its arguments. */
    public Object apply(CallContext ctx) throws Throwable {
        switch (ctx.pc) {
            case 0: return apply0(ctx.proc);
            case 1: return apply1(ctx.proc, ctx.value1);
            case 2: return apply2(ctx.proc, ctx.value1, ctx.value2);
            case 3: return apply3(ctx.proc, ctx.value1, ctx.value2, ctx.value3);
            // Any pc above 3 runs apply4 here, whereas Kawa also routes longer calls to applyN
            // with an argument array.
            default: return apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }

    private static IllegalStateException unknown(ModuleMethod method) {
        return new IllegalStateException("no procedure with selector " + method.selector);
    }
}
