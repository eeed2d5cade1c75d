/*
 * Routes calls on the Web form's module methods, each identified by an integer selector, to code
 * in Web: static lambdaN methods, event handlers on the form instance, and form-environment and
 * event-dispatch calls. Kawa's ModuleBody protocol pairs each applyN with a matchN for N
 * arguments. matchN decides whether the selector is handled at that arity and may test argument
 * types. On a match it stores the arguments, the procedure and the argument count in the
 * CallContext and returns 0; applyN then performs the call. Selectors a method does not list fall
 * through to the ModuleBody superclass at the same arity. Every instance call goes through the
 * $main field, so it must be set before any applyN runs such a selector.
 */
package io.zaldatec.iappstech88.Browser;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the module method selectors of the Web form to its event handlers and lambdas.
 */
public class Web$frame extends ModuleBody {
    /**
     * Form instance that receives every non-static call. It is read on each dispatch but never
     * assigned in this class, and no matchN method reads it. If it is null, the static lambda
     * selectors still work but instance-handler selectors throw NullPointerException.
     */
    Web $main;

    /**
     * Runs the zero-argument selectors; it covers the same selector set that match0 accepts. Most
     * cases call static Web.lambdaN methods, which need no form instance; the others call event
     * handlers on $main, such as Initialize, BackPressed and the many button Click methods. The
     * numbering has gaps, because selectors that take arguments (for example 25, 26, 73, 74, 204,
     * 219, 223, 227, 228 and 231) are dispatched by apply1, apply2, apply3 or apply4 instead.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Each case returns the callee's result unchanged. Lambda numbers do not track selector
        // order: selector 20 calls lambda5 and 21 calls lambda4. Look up the case rather than
        // deriving the lambda from the selector.
        switch (moduleMethod.selector) {
            case 17:
                return Web.lambda2();
            case 18:
                // Selector 18 runs $define on the stored form. Any result it has is discarded, and
                // Values.empty is returned so the caller still gets a value.
                this.$main.$define();
                return Values.empty;
            case 19:
                return Web.lambda3();
            case 20:
                return Web.lambda5();
            case 21:
                return Web.lambda4();
            case 22:
                return Web.lambda6();
            case 23:
                return Web.lambda8();
            case 24:
                return Web.lambda7();
            case 27:
                return Web.lambda10();
            case 28:
                return Web.lambda12();
            case 29:
                return Web.lambda14();
            case 30:
                return Web.lambda13();
            case 31:
                return Web.lambda15();
            case 32:
                return Web.lambda17();
            case 33:
                return Web.lambda16();
            case 34:
                return Web.lambda18();
            case 35:
                return Web.lambda20();
            case 36:
                return Web.lambda19();
            case 37:
                return Web.lambda21();
            case 38:
                return Web.lambda22();
            case 39:
                return Web.lambda24();
            case 40:
                return Web.lambda23();
            case 41:
                return Web.lambda25();
            case 42:
                return Web.lambda27();
            case 43:
                return Web.lambda26();
            case 44:
                return Web.lambda28();
            case 45:
                return Web.lambda30();
            case 46:
                return Web.lambda29();
            case 47:
                return Web.lambda31();
            case 48:
                return Web.lambda32();
            case 49:
                // Selectors 49 and 50 are the form's own Initialize and BackPressed handlers. They
                // are reached through $main rather than statically, so they see that instance's
                // state.
                return this.$main.Web$Initialize();
            case 50:
                return this.$main.Web$BackPressed();
            case 51:
                return Web.lambda33();
            case 52:
                return Web.lambda34();
            case 53:
                return Web.lambda35();
            case 54:
                return Web.lambda36();
            case 55:
                return this.$main.ssl_check$Click();
            case 56:
                return Web.lambda37();
            case 57:
                return Web.lambda38();
            case 58:
                return Web.lambda39();
            case 59:
                return Web.lambda40();
            case 60:
                return this.$main.reload_label$Click();
            case 61:
                return Web.lambda41();
            case 62:
                return Web.lambda42();
            case 63:
                return Web.lambda43();
            case 64:
                return Web.lambda44();
            case 65:
                return Web.lambda45();
            case 66:
                return Web.lambda46();
            case 67:
                return Web.lambda47();
            case 68:
                return Web.lambda48();
            case 69:
                return Web.lambda49();
            case 70:
                return Web.lambda50();
            case 71:
                return Web.lambda51();
            case 72:
                return Web.lambda52();
            case 75:
                // Selector 75 is Web_Viewer1's PageLoaded handler. The same component's
                // ProgressChanged and OnDownloadStart handlers take arguments, so they sit in
                // apply1 as selector 74 and in apply4 as selector 73.
                return this.$main.Web_Viewer1$PageLoaded();
            case 76:
                return Web.lambda53();
            case 77:
                return Web.lambda54();
            case 78:
                return Web.lambda55();
            case 79:
                return Web.lambda56();
            case 80:
                return Web.lambda57();
            case 81:
                return Web.lambda58();
            case 82:
                return Web.lambda59();
            case 83:
                return Web.lambda60();
            case 84:
                return Web.lambda61();
            case 85:
                return Web.lambda62();
            case 86:
                return this.$main.night_mode_btn$Click();
            case 87:
                return Web.lambda63();
            case 88:
                return Web.lambda64();
            case 89:
                return Web.lambda65();
            case 90:
                return Web.lambda66();
            case 91:
                return Web.lambda67();
            case 92:
                return Web.lambda68();
            case 93:
                return this.$main.bookmark_btn$Click();
            case 94:
                return Web.lambda69();
            case 95:
                return Web.lambda70();
            case 96:
                return Web.lambda71();
            case 97:
                return Web.lambda72();
            case 98:
                return Web.lambda73();
            case 99:
                return Web.lambda74();
            case 100:
                return this.$main.history_btn$Click();
            case 101:
                return Web.lambda75();
            case 102:
                return Web.lambda76();
            case 103:
                return Web.lambda77();
            case 104:
                return Web.lambda78();
            case 105:
                return Web.lambda79();
            case 106:
                return Web.lambda80();
            case 107:
                return this.$main.downloads_btn$Click();
            case 108:
                return Web.lambda81();
            case 109:
                return Web.lambda82();
            case 110:
                return Web.lambda83();
            case 111:
                return Web.lambda84();
            case 112:
                return Web.lambda85();
            case 113:
                return Web.lambda86();
            case 114:
                return this.$main.incognito_btn$Click();
            case 115:
                return Web.lambda87();
            case 116:
                return Web.lambda88();
            case 117:
                return Web.lambda89();
            case 118:
                return Web.lambda90();
            case 119:
                return Web.lambda91();
            case 120:
                return Web.lambda92();
            case 121:
                return Web.lambda93();
            case 122:
                return Web.lambda94();
            case 123:
                return Web.lambda95();
            case 124:
                return Web.lambda96();
            case 125:
                return this.$main.add_bookmark_btn$Click();
            case 126:
                return Web.lambda97();
            case 127:
                return Web.lambda98();
            case 128:
                return Web.lambda99();
            case 129:
                return Web.lambda100();
            case 130:
                return Web.lambda101();
            case 131:
                return Web.lambda102();
            case 132:
                return this.$main.fullscreen_btn$Click();
            case 133:
                return Web.lambda103();
            case 134:
                return Web.lambda104();
            case 135:
                return Web.lambda105();
            case 136:
                return Web.lambda106();
            case 137:
                return Web.lambda107();
            case 138:
                return Web.lambda108();
            case 139:
                return this.$main.screeshot_btn$Click();
            case 140:
                return Web.lambda109();
            case 141:
                return Web.lambda110();
            case 142:
                return Web.lambda111();
            case 143:
                return Web.lambda112();
            case 144:
                return Web.lambda113();
            case 145:
                return Web.lambda114();
            case 146:
                return this.$main.share_btn$Click();
            case 147:
                return Web.lambda115();
            case 148:
                return Web.lambda116();
            case 149:
                return Web.lambda117();
            case 150:
                return Web.lambda118();
            case 151:
                return Web.lambda119();
            case 152:
                return Web.lambda120();
            case 153:
                return this.$main.settings_btn$Click();
            case 154:
                return Web.lambda121();
            case 155:
                return Web.lambda122();
            case 156:
                return Web.lambda123();
            case 157:
                return Web.lambda124();
            case 158:
                return Web.lambda125();
            case 159:
                return Web.lambda126();
            case 160:
                return Web.lambda127();
            case 161:
                return Web.lambda128();
            case 162:
                return Web.lambda129();
            case 163:
                return Web.lambda130();
            case 164:
                return Web.lambda131();
            case 165:
                return Web.lambda132();
            case 166:
                return Web.lambda133();
            case 167:
                return Web.lambda134();
            case 168:
                return Web.lambda135();
            case 169:
                return Web.lambda136();
            case 170:
                return this.$main.more_btn$Click();
            case 171:
                return Web.lambda137();
            case 172:
                return Web.lambda138();
            case 173:
                return Web.lambda139();
            case 174:
                return Web.lambda140();
            case 175:
                return Web.lambda141();
            case 176:
                return Web.lambda142();
            case 177:
                return this.$main.hide_bottom_menu_btn$Click();
            case 178:
                return Web.lambda143();
            case 179:
                return Web.lambda144();
            case 180:
                return Web.lambda145();
            case 181:
                return Web.lambda146();
            case 182:
                return Web.lambda147();
            case 183:
                return Web.lambda148();
            case 184:
                return Web.lambda149();
            case 185:
                return Web.lambda150();
            case 186:
                return this.$main.home_btn$Click();
            case 187:
                return Web.lambda151();
            case 188:
                return Web.lambda152();
            case 189:
                return Web.lambda153();
            case 190:
                return Web.lambda154();
            case 191:
                return this.$main.back_btn$Click();
            case 192:
                return Web.lambda155();
            case 193:
                return Web.lambda156();
            case 194:
                return Web.lambda157();
            case 195:
                return Web.lambda158();
            case 196:
                return this.$main.forward_btn$Click();
            case 197:
                return Web.lambda159();
            case 198:
                return Web.lambda160();
            case 199:
                return Web.lambda161();
            case 200:
                return Web.lambda162();
            case 201:
                return Web.lambda163();
            case 202:
                return Web.lambda164();
            case 203:
                // Tab_List's BeforePicking takes no arguments and is handled here. Its
                // AfterPicking counterpart, selector 204, receives one value and is handled in
                // apply1, which is why 204 is skipped in this switch.
                return this.$main.Tab_List$BeforePicking();
            case 205:
                return Web.lambda165();
            case 206:
                return Web.lambda166();
            case 207:
                return Web.lambda167();
            case 208:
                return Web.lambda168();
            case 209:
                return this.$main.menu_btn$Click();
            case 210:
                return Web.lambda169();
            case 211:
                return Web.lambda170();
            case 212:
                // The Network1 connection events (212, 213) and Clock1's timer (216) are instance
                // handlers with no arguments.
                return this.$main.Network1$OnDisconnect();
            case 213:
                return this.$main.Network1$OnConnect();
            case 214:
                return Web.lambda171();
            case 215:
                return Web.lambda172();
            case 216:
                return this.$main.Clock1$Timer();
            case 217:
                return Web.lambda173();
            case 218:
                return Web.lambda174();
            case 220:
                return Web.lambda175();
            case 221:
                return Web.lambda176();
            case 222:
                return this.$main.download_btn$Click();
            case 224:
                return Web.lambda177();
            case 225:
                return Web.lambda178();
            case 226:
                // Only AdLoaded of the interstitial is argument-free. AdFailedToLoad (227) goes
                // through apply2 and AdFailedToShow (228) through apply1.
                return this.$main.AdMob_Interstitial1$AdLoaded();
            case 229:
                return Web.lambda179();
            case 230:
                return Web.lambda180();
            default:
                // Any zero-argument selector not listed is passed unchanged to the ModuleBody
                // implementation.
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts a zero-argument call for exactly the selectors apply0 handles. No argument checks
     * apply: it records the method in proc, sets pc to 0 and returns 0 to signal a match. A
     * selector added to apply0 but missing from this list falls to super.match0, so the two lists
     * must change together.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
            case 201:
            case 202:
            case 203:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
            case 218:
            case 220:
            case 221:
            case 222:
            case 224:
            case 225:
            case 226:
            case 229:
            case 230:
                // Only the procedure is stored because there are no argument slots to fill. pc
                // equals the arity, so the stored call later runs through apply0.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Handles the one-argument selectors. Most are calls on $main: getSimpleName, androidLogForm,
     * the environment lookups, addToFormDoAfterCreation, sendError and processException. The rest
     * are two lambdas that take a value and event handlers whose event carries a single value.
     * Everything thrown inside is caught once at the bottom and passed on unchanged through
     * rethrow, including the WrongType raised by a failed cast, because this override declares no
     * checked exceptions.
     */
    public Object apply1(ModuleMethod moduleMethod, Object obj) {
        try {
            switch (moduleMethod.selector) {
                case 1:
                    return this.$main.getSimpleName(obj);
                case 2:
                    // The call's result is not used and Values.empty is returned instead; cases
                    // 11, 12 and 13 follow the same pattern.
                    this.$main.androidLogForm(obj);
                    return Values.empty;
                case 4: {
                    Symbol symbol;
                    try {
                        // A failed cast becomes a WrongType naming lookup-in-form-environment and
                        // argument position 1, rather than a bare ClassCastException. A null
                        // argument passes the cast and reaches the lookup, whereas match1 would
                        // have rejected it.
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    // Selector 4 is also handled by apply2. With one argument, the
                    // single-parameter lookupInFormEnvironment overload is used.
                    return this.$main.lookupInFormEnvironment(symbol);
                }
                case 6: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                    }
                    // The boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE constants,
                    // so identity tests against Boolean.FALSE, like the one in apply4, behave as
                    // expected.
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 11:
                    this.$main.addToFormDoAfterCreation(obj);
                    return Values.empty;
                case 12:
                    this.$main.sendError(obj);
                    return Values.empty;
                case 13:
                    this.$main.processException(obj);
                    return Values.empty;
                case 25:
                    // Selectors 25 and 26 are the only lambdas that take an argument; apply0 skips
                    // those two numbers for that reason.
                    return Web.lambda9(obj);
                case 26:
                    return Web.lambda11(obj);
                case 74:
                    // The progress value arrives as a plain Object. Neither match1 nor this case
                    // checks its type, so the handler must accept whatever the caller supplies.
                    return this.$main.Web_Viewer1$ProgressChanged(obj);
                case 204:
                    return this.$main.Tab_List$AfterPicking(obj);
                case 219:
                    return this.$main.TaifunTextbox1$EnterPressed(obj);
                case 228:
                    return this.$main.AdMob_Interstitial1$AdFailedToShow(obj);
                case 231:
                    return this.$main.Screenshot1$GotScreenshot(obj);
                default:
                    return super.apply1(moduleMethod, obj);
            }
        } catch (Throwable t) {
            // The catch also covers checked throwables from the handlers. rethrow raises the same
            // object, so callers see the original exception type, not a wrapper.
            throw rethrow(t);
        }
    }

    /**
     * Records a one-argument call for the selectors apply1 handles: it stores the argument in
     * value1, sets pc to 1 and returns 0. Selectors 4 and 6 must receive a Symbol before they
     * match. The second group of selectors accepts any value, null included, and leaves type
     * problems to the callee.
     */
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
            case 6:
            case 13:
                // For selectors 4 and 6, instanceof is false for null, so a null key is rejected
                // here even though the cast in apply1 would let it through.
                if (moduleMethod.selector == 13 ? !(obj instanceof Web) : !(obj instanceof Symbol)) {
                    // On a mismatch nothing is stored and a negative code is returned instead of
                    // 0. match2 and match4 return the same code when their first argument fails.
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 1:
            case 2:
            case 11:
            case 12:
            case 25:
            case 26:
            case 74:
            case 204:
            case 219:
            case 228:
            case 231:
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
    }

    /**
     * Handles the two-argument selectors. These are the Symbol-keyed environment calls (3, 4, 7),
     * the untyped addToEvents, addToGlobalVars and lookupHandler, and the interstitial's
     * AdFailedToLoad event. Only the first argument is ever cast, and a failure is reported as
     * WrongType at position 1. Every second argument is passed through uncast, null included.
     */
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 1, obj);
                    }
                    this.$main.addToFormEnvironment(symbol, obj2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                    }
                    // With a second argument, the two-parameter lookupInFormEnvironment overload
                    // is used. The extra value is handed over as is.
                    return this.$main.lookupInFormEnvironment(symbol, obj2);
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, obj2);
                    return Values.empty;
                }
                case 8:
                    this.$main.addToEvents(obj, obj2);
                    return Values.empty;
                case 10:
                    this.$main.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 16:
                    return this.$main.lookupHandler(obj, obj2);
                case 227:
                    return this.$main.AdMob_Interstitial1$AdFailedToLoad(obj, obj2);
                default:
                    return super.apply2(moduleMethod, obj, obj2);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Matches two-argument calls and sets pc to 2. Selectors 3, 4 and 7 demand a Symbol first
     * argument. For those three, value1 and value2 are written only after the check passes, so a
     * rejected call leaves the context's slots untouched.
     */
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 4:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // These four selectors store both values with no type check, leaving validation to the
            // called method.
            case 8:
            case 10:
            case 16:
            case 227:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
    }

    /**
     * Handles the four-argument selectors: addToComponents (9), the two event-dispatch entry
     * points (14, 15) and Web_Viewer1's OnDownloadStart (73). Casts run in argument order, and the
     * first failure stops the call. For example, a call whose second and third arguments are both
     * of the wrong type reports only position 2.
     */
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            switch (moduleMethod.selector) {
                case 9:
                    this.$main.addToComponents(obj, obj2, obj3, obj4);
                    return Values.empty;
                case 14: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 1, obj);
                    }
                    String componentName;
                    try {
                        componentName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 2, obj2);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj3;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 3, obj3);
                    }
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchEvent", 4, obj4);
                    }
                    // The boolean result of dispatchEvent is boxed to the shared Boolean constants
                    // before it is returned.
                    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 15: {
                    Component component;
                    try {
                        component = (Component) obj;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                    }
                    String eventName;
                    try {
                        eventName = (String) obj2;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                    }
                    // Only the Boolean.FALSE instance counts as false, and it is tested by
                    // identity. Null, zero, an empty string or any other object makes
                    // notAlreadyHandled true. A boxed false from Boolean.valueOf is the same
                    // instance, so it still reads as false.
                    boolean notAlreadyHandled = obj3 != Boolean.FALSE;
                    Object[] args;
                    try {
                        args = (Object[]) obj4;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                    }
                    // The third argument is converted rather than cast, so dispatchGenericEvent
                    // can raise WrongType only at positions 1, 2 and 4.
                    this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                    return Values.empty;
                }
                case 73:
                    return this.$main.Web_Viewer1$OnDownloadStart(obj, obj2, obj3, obj4);
                default:
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Matches four-argument calls and sets pc to 4. For selectors 14 and 15, the arguments are
     * tested one at a time, and each is stored as soon as it passes. A failure at a later position
     * therefore leaves the earlier slots filled. The returned code rises by one per position, from
     * -786431 for the first argument to -786428 for the fourth.
     */
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 9 stores all four values with no checks; addToComponents receives them
            // uncast.
            case 9:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(obj instanceof Web)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                if (!(obj4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(obj instanceof Web)) {
                    return -786431;
                }
                callContext.value1 = obj;
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = obj2;
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = obj3;
                // The fourth argument is accepted whatever its type here. A value that is not an
                // Object[] is only caught by the cast in apply4, reported as argument 4.
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // OnDownloadStart accepts four values of any type and receives them uncast, so type
            // handling is left to the handler.
            case 73:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }

    /**
     * Only selector 223, Download1's DownloadComplete with three values, is handled at this arity.
     * This override declares Throwable, so unlike apply1, apply2 and apply4 it needs no catch and
     * rethrow.
     */
    public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) throws Throwable {
        switch (moduleMethod.selector) {
            case 223:
                return this.$main.Download1$DownloadComplete(obj, obj2, obj3);
            default:
                return super.apply3(moduleMethod, obj, obj2, obj3);
        }
    }

    /**
     * Stores all three values with no type checks, sets pc to 3 and returns 0. Any other selector
     * is left to ModuleBody.
     */
    public int match3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 223:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.proc = moduleMethod;
                callContext.pc = 3;
                return 0;
            default:
                return super.match3(moduleMethod, obj, obj2, obj3, callContext);
        }
    }

    // Rethrows any throwable unchecked, so overrides without a throws clause can pass it on.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and does nothing at run time, so the original
        // throwable, checked or not, propagates as is. The method never returns normally. Its
        // RuntimeException return type only lets callers write throw rethrow(t), so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }
}
