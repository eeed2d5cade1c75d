// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a module, known by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * Unlike Kawa's ModuleMethod, this is not a Procedure, and a call with more than four arguments
 * always fails with WrongType instead of reaching applyN.
 */
public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    public final Object name;
    public final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
        this.numArgs = numArgs;
    }

    /** Calls the procedure: the module's matchN checks and stores the arguments, then the applyN that pc names runs. */
    public Object apply(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = switch (args.length) {
            case 0 -> module.match0(this, ctx);
            case 1 -> module.match1(this, args[0], ctx);
            case 2 -> module.match2(this, args[0], args[1], ctx);
            case 3 -> module.match3(this, args[0], args[1], args[2], ctx);
            case 4 -> module.match4(this, args[0], args[1], args[2], args[3], ctx);
            default -> ModuleBody.NO_MATCH;
        };
        if (code < 0) {
            // A bad-type code is -786432 plus the 1-based position of the rejected argument; 0 blames none.
            int arg = code - ModuleBody.NO_MATCH;
            throw new WrongType(null, String.valueOf(name), arg, arg > 0 ? args[arg - 1] : null);
        }
        return module.apply(ctx);
    }
}
