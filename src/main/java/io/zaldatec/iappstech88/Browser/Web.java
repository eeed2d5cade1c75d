/*
 * Builds and runs a single App Inventor screen that works as a small web browser. $define first
 * records every global, procedure, component and event handler as a ModuleMethod keyed by a
 * selector on frame. It then evaluates the globals, constructs the components by reflection, and
 * runs the queued property setters in order. At run time the dispatchers find handlers by the name
 * Component$Event in formEnvironment. The handlers share state through globalVarEnvironment (the
 * bookmark, history and download lists and the flags), while the static lambdas reach the screen
 * through the static form field.
 */
package io.zaldatec.iappstech88.Browser;

import android.util.Log;
import android.webkit.URLUtil;
import com.google.appinventor.components.runtime.*;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** The browser's one screen. Web$frame reaches its runtime helpers, lambdas and event handlers by selector. */
public class Web extends Form {
    /**
     * The colours are packed ARGB ints whose alpha byte is FF, so every one is fully opaque. FILL
     * is passed as Width or Height wherever a component should stretch across its container.
     */
    static final int FILL = -2, WHITE = 0xFFFFFFFF, BLACK = 0xFF000000, DARK = 0xFF202124, GREY = 0xFF5F6368, BLUE = 0xFF1A73E8;
    /**
     * NIGHT_ON inverts every colour of the page's root element, then rotates hues by 180 degrees,
     * so light and dark swap while hues land near their own. The filter lives in the page, so a
     * newly loaded page lacks it; that is why PageLoaded runs NIGHT_ON again while night_mode is
     * true.
     */
    static final String NIGHT_ON = "document.documentElement.style.filter='invert(1) hue-rotate(180deg)'";
    static final String NIGHT_OFF = "document.documentElement.style.filter=''";
    /** Each global with the selector of the lambda that gives its initial value. */
    static final Object[][] GLOBALS = {{"bookmarks", 17}, {"history", 19}, {"downloads", 21}, {"list", 20},
        {"night_mode", 22}, {"incognito", 24}, {"fullscreen", 23}, {"download", 27}, {"search", 28}};
    /** The components in layout order: container, type, name, then the selectors of the lambdas that set its designer properties. */
    static final Object[][] COMPONENTS = {
        {"Web", "HorizontalArrangement", "top_bar", 30, 31, 32},
        {"top_bar", "Button", "menu_btn", 33, 34, 35, 36, 37},
        {"top_bar", "Button", "ssl_check", 38, 39, 40, 41, 42},
        {"top_bar", "TaifunTextbox", "TaifunTextbox1", 43, 44, 45, 46, 47},
        {"top_bar", "Label", "reload_label", 48, 51, 52, 53, 54},
        {"top_bar", "ListPicker", "Tab_List", 56, 57, 58, 59, 61},
        {"Web", "Label", "progress_label", 62, 63, 64, 65, 66, 67},
        {"Web", "HorizontalArrangement", "download_bar", 68, 69, 70, 71},
        {"download_bar", "Label", "download_label", 72, 76, 77, 78},
        {"download_bar", "Button", "download_btn", 79, 80, 81, 82, 83},
        {"Web", "Label", "offline_label", 84, 85, 87, 88, 89, 90, 91},
        {"Web", "WebViewer", "Web_Viewer1", 92, 94},
        {"Web", "VerticalArrangement", "more_menu", 95, 96, 97},
        {"more_menu", "Button", "night_mode_btn", 98, 99, 101, 102, 103, 104},
        {"more_menu", "Button", "bookmark_btn", 105, 106, 108, 109, 110, 111},
        {"more_menu", "Button", "history_btn", 112, 113, 115, 116, 117, 118},
        {"more_menu", "Button", "downloads_btn", 119, 120, 121, 122, 123, 124},
        {"more_menu", "Button", "incognito_btn", 126, 127, 128, 129, 130, 131},
        {"more_menu", "Button", "add_bookmark_btn", 133, 134, 135, 136, 137, 138},
        {"more_menu", "Button", "fullscreen_btn", 140, 141, 142, 143, 144, 145},
        {"more_menu", "Button", "screeshot_btn", 147, 148, 149, 150, 151, 152},
        {"more_menu", "Button", "share_btn", 154, 155, 156, 157, 158, 159},
        {"more_menu", "Button", "settings_btn", 160, 161, 162, 163, 164, 165},
        {"Web", "VerticalArrangement", "settings_box", 166, 167, 168},
        {"settings_box", "Label", "home_label", 169, 171, 172, 173, 174},
        {"settings_box", "TaifunTextbox", "home_box", 175, 176, 178, 179, 180},
        {"Web", "HorizontalArrangement", "bottom_menu", 181, 182, 183},
        {"bottom_menu", "Button", "back_btn", 184, 185, 187, 188, 189, 190},
        {"bottom_menu", "Button", "forward_btn", 192, 193, 194, 195, 197, 198},
        {"bottom_menu", "Button", "home_btn", 199, 200, 201, 202, 205, 206},
        {"bottom_menu", "Button", "more_btn", 207, 208, 210, 211, 214, 215},
        {"bottom_menu", "Button", "hide_bottom_menu_btn", 217, 218, 220, 221, 224, 225},
        {"Web", "Network", "Network1"},
        {"Web", "Clock", "Clock1", 229, 230},
        {"Web", "Download", "Download1"},
        {"Web", "AdMobInterstitial", "AdMob_Interstitial1"},
        {"Web", "Screenshot", "Screenshot1"},
        {"Web", "Notifier", "Notifier1"},
        {"Web", "Sharing", "Sharing1"},
    };
    /** The event handlers: selector, component, event, argument count. */
    static final Object[][] EVENTS = {{49, "Web", "Initialize", 0}, {50, "Web", "BackPressed", 0}, {55, "ssl_check", "Click", 0},
        {60, "reload_label", "Click", 0}, {73, "Web_Viewer1", "OnDownloadStart", 4}, {74, "Web_Viewer1", "ProgressChanged", 1},
        {75, "Web_Viewer1", "PageLoaded", 0}, {86, "night_mode_btn", "Click", 0}, {93, "bookmark_btn", "Click", 0},
        {100, "history_btn", "Click", 0}, {107, "downloads_btn", "Click", 0}, {114, "incognito_btn", "Click", 0},
        {125, "add_bookmark_btn", "Click", 0}, {132, "fullscreen_btn", "Click", 0}, {139, "screeshot_btn", "Click", 0},
        {146, "share_btn", "Click", 0}, {153, "settings_btn", "Click", 0}, {170, "more_btn", "Click", 0},
        {177, "hide_bottom_menu_btn", "Click", 0}, {186, "home_btn", "Click", 0}, {191, "back_btn", "Click", 0},
        {196, "forward_btn", "Click", 0}, {203, "Tab_List", "BeforePicking", 0}, {204, "Tab_List", "AfterPicking", 1},
        {209, "menu_btn", "Click", 0}, {212, "Network1", "OnDisconnect", 0}, {213, "Network1", "OnConnect", 0},
        {216, "Clock1", "Timer", 0}, {219, "TaifunTextbox1", "EnterPressed", 1}, {222, "download_btn", "Click", 0},
        {223, "Download1", "DownloadComplete", 3}, {226, "AdMob_Interstitial1", "AdLoaded", 0},
        {227, "AdMob_Interstitial1", "AdFailedToLoad", 2}, {228, "AdMob_Interstitial1", "AdFailedToShow", 1},
        {231, "Screenshot1", "GotScreenshot", 1}};

    /** The running screen, for the static lambdas. */
    static Web form;
    /**
     * Every ModuleMethod built by method() points at this frame. Its $main is set to this form in
     * the instance initializer, before $define creates any of them.
     */
    final Web$frame frame = new Web$frame();
    /**
     * Components, procedures and handlers share one namespace in formEnvironment, so a component
     * named X and its handler X$Click sit side by side. globalVarEnvironment holds only the
     * evaluated globals.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
    /**
     * Both are staging lists that are filled while registering and read afterwards in $define. A
     * globalVars entry is {name, thunk}; a components entry is {container, type, name, selector
     * array}.
     */
    final List<Object[]> globalVars = new ArrayList<>(), components = new ArrayList<>();
    /**
     * Holds the thunks that run last in $define, in insertion order: the Title thunk first, then
     * each component's property thunks in COMPONENTS order.
     */
    final List<Object> afterCreation = new ArrayList<>();

    {
        // Runs at construction, so frame already knows this form by the time $define hands out
        // methods on it.
        frame.$main = this;
    }

    /**
     * Works in two passes: first everything is recorded, then globals are evaluated, components
     * are built and the queued thunks run. Any Throwable, for example from a type name that does
     * not resolve, leaves $define part way done.
     */
    public void $define() throws Throwable {
        // Must come first, because the static lambdas, including the global thunks evaluated
        // below, read form.
        form = this;
        // Binding "Web" lets rows whose container is "Web" find this form when their components
        // are built. It also lets dispatchEvent match events raised by the form itself.
        addToFormEnvironment(Symbol.valueOf("Web"), this);
        // Only a zero-argument thunk named after the global is stored here; its value is computed
        // later, when globalVars is walked.
        for (Object[] g : GLOBALS) addToGlobalVars(Symbol.valueOf((String) g[0]), method((int) g[1], g[0], 0));
        // open and show_list each take one argument, and handlers reach them through call().
        addToFormEnvironment(Symbol.valueOf("open"), method(25, "open", 1));
        addToFormEnvironment(Symbol.valueOf("show_list"), method(26, "show_list", 1));
        // Copying from index 3 keeps only the selectors, so the top_bar row yields {30, 31, 32}.
        // Rows such as Network1 yield an empty array, so no setter gets queued for them.
        for (Object[] c : COMPONENTS) addToComponents(c[0], c[1], c[2], Arrays.copyOfRange(c, 3, c.length));
        for (Object[] e : EVENTS) {
            // The key joins component and event with '$', e.g. "ssl_check$Click", which is exactly
            // what lookupHandler builds when the event fires. The fourth column becomes the arity,
            // e.g. 4 for OnDownloadStart.
            addToFormEnvironment(Symbol.valueOf(e[1] + "$" + e[2]), method((int) e[0], e[1] + "$" + e[2], (int) e[3]));
            // Adds the component name to the set kept under the event name in the inherited events
            // map. A component handling several events appears in several sets.
            addToEvents(e[1], e[2]);
        }
        // Queued before any component setter, so the Title thunk is the first of the
        // after-creation thunks to run.
        addToFormDoAfterCreation(method(29, "Title", 0));
        // Thunks run in GLOBALS order. One that reads another global sees its value only if that
        // global is listed earlier; otherwise global() gives null, because it uses a plain get.
        for (Object[] g : globalVars) addToGlobalVarEnvironment((Symbol) g[0], ((ModuleMethod) g[1]).apply());
        for (Object[] c : components) {
            // The container must already be bound. COMPONENTS lists each container before its
            // children (top_bar before menu_btn); otherwise the lookup yields null and null is
            // passed to the constructor.
            Object container = lookupInFormEnvironment(Symbol.valueOf((String) c[0]));
            // The type name is resolved in Component's own package, e.g. "Button" becomes that
            // package plus ".Button". The constructor taking one Component, the container, is the
            // one invoked.
            Object made = Class.forName(Component.class.getPackageName() + "." + c[1]).getConstructor(Component.class).newInstance(container);
            // Binding right after construction lets a later row that names this component as its
            // container find it.
            addToFormEnvironment(Symbol.valueOf((String) c[2]), made);
            // Setters are only queued here, so every property is applied after all components
            // exist.
            for (Object selector : (Object[]) c[3]) addToFormDoAfterCreation(method((int) selector, c[2], 0));
        }
        // Runs in insertion order; the first thunk that throws stops the rest and leaves $define.
        for (Object thunk : afterCreation) ((ModuleMethod) thunk).apply();
    }

    /**
     * Wraps a selector on frame; name labels the method and args is the argument count handed to
     * ModuleMethod.
     */
    ModuleMethod method(int selector, Object name, int args) { return new ModuleMethod(frame, selector, name, args); }

    // The runtime helpers, selectors 1 to 16.

    public String getSimpleName(Object object) { return object.getClass().getSimpleName(); }

    /**
     * Logs at info level under the tag "Web"; String.valueOf turns a null message into "null".
     */
    public void androidLogForm(Object message) { Log.i("Web", String.valueOf(message)); }

    /**
     * A later binding under the same name replaces the earlier one.
     */
    public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }

    public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, null); }

    /**
     * The default is returned only when the name is absent; a name bound to null still yields
     * null.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) { return formEnvironment.getOrDefault(name, defaultValue); }

    public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }

    /**
     * Overwrites any previous value; flip, fullscreen and several handlers update globals this
     * way.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }

    public void addToEvents(Object componentName, Object eventName) {
        // computeIfAbsent creates a LinkedHashSet the first time an event name appears, so
        // component names keep registration order and a repeated pair is stored once.
        events.computeIfAbsent(eventName.toString(), k -> new java.util.LinkedHashSet<>()).add(componentName.toString());
    }

    public void addToComponents(Object container, Object type, Object name, Object init) {
        // Only the description is stored. The component is built later in $define, so init still
        // holds selectors here, not property values.
        components.add(new Object[] {container, type, name, init});
    }

    public void addToGlobalVars(Object name, Object thunk) {
        globalVars.add(new Object[] {name, thunk});
    }

    /**
     * $define casts each queued object to ModuleMethod when it runs it, so only ModuleMethods
     * belong here.
     */
    public void addToFormDoAfterCreation(Object thunk) { afterCreation.add(thunk); }

    /**
     * Shows the text through the Notifier1 component, so it relies on Notifier1 having been built
     * by $define.
     */
    public void sendError(Object message) { alert(String.valueOf(message)); }

    /**
     * Logs the full stack trace but shows only the message. A Throwable without a message is shown
     * as "null" through String.valueOf.
     */
    public void processException(Object exception) {
        Log.e("Web", "handler failed", (Throwable) exception);
        sendError(((Throwable) exception).getMessage());
    }

    /** Runs the handler bound to componentName$eventName when componentName is bound to this very component. */
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The handler is fetched first, but it runs only if the name is bound to this exact
        // object. The != compares identity, so another instance carrying the same name is refused.
        Object handler = lookupHandler(componentName, eventName);
        // Returns false when there is no handler or the component does not match. It returns true
        // once the handler has run, even if it threw.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null) return false;
        try {
            ((ModuleMethod) handler).apply(args);
        } catch (Throwable t) {
            // A handler's exception goes no further than processException, so the component
            // raising the event never sees it.
            processException(t);
        }
        return true;
    }

    /** Runs a handler bound to any$Type$eventName for the component's type, with the component and notAlreadyHandled before the event's arguments. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The key is "any$" plus the simple class name plus "$" plus the event, e.g. a Button
        // click looks for "any$Button$Click". EVENTS registers no such name.
        Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
        if (handler == null) return;
        try {
            ((ModuleMethod) handler).apply(Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
        } catch (Throwable t) {
            processException(t);
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // For example, "Web_Viewer1" and "PageLoaded" give the symbol "Web_Viewer1$PageLoaded".
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    // What the lambdas and handlers share.

    /** Sets a designer property by its name, as the screen definition gives it. */
    static Object set(String component, String property, Object value) {
        Object target = form.lookupInFormEnvironment(Symbol.valueOf(component));
        try {
            // Calls every public one-argument method with the property's name, which leaves out
            // the zero-argument getter. The boxed value is unboxed by invoke, e.g. FILL as an
            // Integer for an int Width. A name with no such method is ignored without error.
            for (Method m : target.getClass().getMethods()) if (m.getName().equals(property) && m.getParameterCount() == 1) m.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            // Wraps failures, including an InvocationTargetException thrown by the setter itself,
            // as unchecked, so the lambdas need no throws clause.
            throw new RuntimeException(e);
        }
        // Values.empty is the no-value result that every lambda and handler here returns.
        return Values.empty;
    }

    /**
     * The cast is unchecked, so a wrong type surfaces as a ClassCastException where the caller
     * uses the result. An unbound name gives null.
     */
    @SuppressWarnings("unchecked")
    <T> T component(String name) { return (T) lookupInFormEnvironment(Symbol.valueOf(name)); }

    /**
     * Gives null for a name that was never stored.
     */
    Object global(String name) { return globalVarEnvironment.get(Symbol.valueOf(name)); }

    /** Flips a true-or-false global and gives its new value. */
    boolean flip(String name) {
        // Works only on a global holding a Boolean: night_mode false becomes true, and true is
        // returned.
        boolean on = !(Boolean) global(name);
        // Stores the new value, so the next flip starts from it.
        addToGlobalVarEnvironment(Symbol.valueOf(name), on);
        return on;
    }

    Object call(String procedure, Object arg) throws Throwable {
        // Applies the procedure bound under that name to one argument; here that is "open" or
        // "show_list". Anything the procedure throws passes up to the handler.
        return ((ModuleMethod) lookupInFormEnvironment(Symbol.valueOf(procedure))).apply(arg);
    }

    Object show(String name, boolean visible) {
        // Returns Values.empty so that handlers can end with return show(...).
        this.<BaseComponent>component(name).Visible(visible);
        return Values.empty;
    }

    /**
     * Reads the current visibility and sets the opposite, e.g. a hidden more_menu becomes visible.
     */
    Object toggle(String name) { return show(name, !this.<BaseComponent>component(name).Visible()); }

    WebViewer viewer() { return component("Web_Viewer1"); }

    Object alert(String notice) {
        // Used by handlers as return alert(...), which ends a check early with a message.
        this.<Notifier>component("Notifier1").ShowAlert(notice);
        return Values.empty;
    }

    /**
     * Records the flag first, so BackPressed and fullscreen_btn read the new state. On hides both
     * bars and off shows them; more_menu and settings_box are left alone.
     */
    Object fullscreen(boolean on) {
        addToGlobalVarEnvironment(Symbol.valueOf("fullscreen"), on);
        show("top_bar", !on);
        return show("bottom_menu", !on);
    }

    // The lambdas: globals' initial values, the two procedures, and the designer properties.

    static Object lambda2() { return new ArrayList<>(); }
    /**
     * Each call makes a fresh list, so every global that starts empty gets its own list object.
     */
    static Object lambda3() { return new ArrayList<>(); }
    static Object lambda4() { return new ArrayList<>(); }
    /**
     * Gives the object currently stored under history itself, not a copy; if history has not been
     * evaluated yet, that is null.
     */
    static Object lambda5() { return form.global("history"); }
    /**
     * A boxed false, the starting value that flip and the handlers unbox.
     */
    static Object lambda6() { return false; }
    static Object lambda7() { return false; }
    static Object lambda8() { return false; }
    static Object lambda10() { return ""; }
    static Object lambda12() { return "https://www.google.com/search?q="; }
    /**
     * Each property lambda is a single set call that runs when its thunk is reached in
     * afterCreation.
     */
    static Object lambda13() { return set("top_bar", "Width", FILL); }
    static Object lambda14() { return set("Web", "Title", "Browser"); }
    static Object lambda15() { return set("top_bar", "Height", 130); }
    static Object lambda16() { return set("menu_btn", "Text", "☰"); }
    static Object lambda17() { return set("top_bar", "BackgroundColor", DARK); }
    static Object lambda18() { return set("menu_btn", "Height", FILL); }
    static Object lambda19() { return set("menu_btn", "TextColor", WHITE); }
    static Object lambda20() { return set("menu_btn", "FontSize", 18); }
    static Object lambda21() { return set("menu_btn", "BackgroundColor", DARK); }
    static Object lambda22() { return set("ssl_check", "Text", "🔓"); }
    static Object lambda23() { return set("ssl_check", "FontSize", 16); }
    static Object lambda24() { return set("ssl_check", "Height", FILL); }
    static Object lambda25() { return set("ssl_check", "TextColor", WHITE); }
    static Object lambda26() { return set("TaifunTextbox1", "Width", FILL); }
    static Object lambda27() { return set("ssl_check", "BackgroundColor", DARK); }
    static Object lambda28() { return set("TaifunTextbox1", "Height", FILL); }
    static Object lambda29() { return set("TaifunTextbox1", "TextColor", BLACK); }
    static Object lambda30() { return set("TaifunTextbox1", "FontSize", 16); }
    static Object lambda31() { return set("TaifunTextbox1", "BackgroundColor", WHITE); }
    static Object lambda32() { return set("reload_label", "Text", "⟳"); }
    static Object lambda33() { return set("reload_label", "Height", FILL); }
    static Object lambda34() { return set("reload_label", "FontSize", 22); }
    static Object lambda35() { return set("reload_label", "TextColor", WHITE); }
    static Object lambda36() { return set("reload_label", "BackgroundColor", DARK); }
    static Object lambda37() { return set("Tab_List", "Text", "Tabs"); }
    static Object lambda38() { return set("Tab_List", "Height", FILL); }
    static Object lambda39() { return set("Tab_List", "FontSize", 14); }
    static Object lambda40() { return set("Tab_List", "TextColor", WHITE); }
    static Object lambda41() { return set("Tab_List", "BackgroundColor", DARK); }
    static Object lambda42() { return set("progress_label", "Text", "0%"); }
    /**
     * progress_label starts hidden; ProgressChanged shows it while loading and PageLoaded hides it
     * again.
     */
    static Object lambda43() { return set("progress_label", "Visible", false); }
    static Object lambda44() { return set("progress_label", "Width", FILL); }
    static Object lambda45() { return set("progress_label", "FontSize", 12); }
    static Object lambda46() { return set("progress_label", "TextColor", WHITE); }
    static Object lambda47() { return set("progress_label", "BackgroundColor", BLUE); }
    /**
     * The download bar stays hidden until OnDownloadStart has a file to offer.
     */
    static Object lambda48() { return set("download_bar", "Visible", false); }
    static Object lambda49() { return set("download_bar", "Width", FILL); }
    static Object lambda50() { return set("download_bar", "Height", 120); }
    static Object lambda51() { return set("download_bar", "BackgroundColor", GREY); }
    static Object lambda52() { return set("download_label", "Width", FILL); }
    static Object lambda53() { return set("download_label", "FontSize", 14); }
    static Object lambda54() { return set("download_label", "TextColor", WHITE); }
    static Object lambda55() { return set("download_label", "BackgroundColor", GREY); }
    static Object lambda56() { return set("download_btn", "Text", "Download"); }
    static Object lambda57() { return set("download_btn", "Width", 260); }
    static Object lambda58() { return set("download_btn", "FontSize", 14); }
    static Object lambda59() { return set("download_btn", "TextColor", WHITE); }
    static Object lambda60() { return set("download_btn", "BackgroundColor", BLUE); }
    static Object lambda61() { return set("offline_label", "Text", "No internet connection"); }
    /**
     * Hidden until Network1 reports a disconnect; OnConnect hides it again.
     */
    static Object lambda62() { return set("offline_label", "Visible", false); }
    static Object lambda63() { return set("offline_label", "Width", FILL); }
    static Object lambda64() { return set("offline_label", "Height", FILL); }
    static Object lambda65() { return set("offline_label", "FontSize", 18); }
    static Object lambda66() { return set("offline_label", "TextColor", GREY); }
    static Object lambda67() { return set("offline_label", "BackgroundColor", WHITE); }
    static Object lambda68() { return set("Web_Viewer1", "Width", FILL); }
    static Object lambda69() { return set("Web_Viewer1", "Height", FILL); }
    /**
     * Hidden until more_btn toggles it; several handlers close it after acting.
     */
    static Object lambda70() { return set("more_menu", "Visible", false); }
    static Object lambda71() { return set("more_menu", "Width", FILL); }
    static Object lambda72() { return set("more_menu", "BackgroundColor", DARK); }
    static Object lambda73() { return set("night_mode_btn", "Text", "Night mode"); }
    static Object lambda74() { return set("night_mode_btn", "Width", FILL); }
    static Object lambda75() { return set("night_mode_btn", "Height", 110); }
    static Object lambda76() { return set("night_mode_btn", "FontSize", 16); }
    static Object lambda77() { return set("night_mode_btn", "TextColor", WHITE); }
    static Object lambda78() { return set("night_mode_btn", "BackgroundColor", DARK); }
    static Object lambda79() { return set("bookmark_btn", "Text", "Bookmarks"); }
    static Object lambda80() { return set("bookmark_btn", "Width", FILL); }
    static Object lambda81() { return set("bookmark_btn", "Height", 110); }
    static Object lambda82() { return set("bookmark_btn", "FontSize", 16); }
    static Object lambda83() { return set("bookmark_btn", "TextColor", WHITE); }
    static Object lambda84() { return set("bookmark_btn", "BackgroundColor", DARK); }
    static Object lambda85() { return set("history_btn", "Text", "History"); }
    static Object lambda86() { return set("history_btn", "Width", FILL); }
    static Object lambda87() { return set("history_btn", "Height", 110); }
    static Object lambda88() { return set("history_btn", "FontSize", 16); }
    static Object lambda89() { return set("history_btn", "TextColor", WHITE); }
    static Object lambda90() { return set("history_btn", "BackgroundColor", DARK); }
    static Object lambda91() { return set("downloads_btn", "Text", "Downloads"); }
    static Object lambda92() { return set("downloads_btn", "Width", FILL); }
    static Object lambda93() { return set("downloads_btn", "Height", 110); }
    static Object lambda94() { return set("downloads_btn", "FontSize", 16); }
    static Object lambda95() { return set("downloads_btn", "TextColor", WHITE); }
    static Object lambda96() { return set("downloads_btn", "BackgroundColor", DARK); }
    static Object lambda97() { return set("incognito_btn", "Text", "Incognito"); }
    static Object lambda98() { return set("incognito_btn", "Width", FILL); }
    static Object lambda99() { return set("incognito_btn", "Height", 110); }
    static Object lambda100() { return set("incognito_btn", "FontSize", 16); }
    static Object lambda101() { return set("incognito_btn", "TextColor", WHITE); }
    static Object lambda102() { return set("incognito_btn", "BackgroundColor", DARK); }
    static Object lambda103() { return set("add_bookmark_btn", "Text", "Add bookmark"); }
    static Object lambda104() { return set("add_bookmark_btn", "Width", FILL); }
    static Object lambda105() { return set("add_bookmark_btn", "Height", 110); }
    static Object lambda106() { return set("add_bookmark_btn", "FontSize", 16); }
    static Object lambda107() { return set("add_bookmark_btn", "TextColor", WHITE); }
    static Object lambda108() { return set("add_bookmark_btn", "BackgroundColor", DARK); }
    static Object lambda109() { return set("fullscreen_btn", "Text", "Full screen"); }
    static Object lambda110() { return set("fullscreen_btn", "Width", FILL); }
    static Object lambda111() { return set("fullscreen_btn", "Height", 110); }
    static Object lambda112() { return set("fullscreen_btn", "FontSize", 16); }
    static Object lambda113() { return set("fullscreen_btn", "TextColor", WHITE); }
    static Object lambda114() { return set("fullscreen_btn", "BackgroundColor", DARK); }
    static Object lambda115() { return set("screeshot_btn", "Text", "Screenshot"); }
    static Object lambda116() { return set("screeshot_btn", "Width", FILL); }
    static Object lambda117() { return set("screeshot_btn", "Height", 110); }
    static Object lambda118() { return set("screeshot_btn", "FontSize", 16); }
    static Object lambda119() { return set("screeshot_btn", "TextColor", WHITE); }
    static Object lambda120() { return set("screeshot_btn", "BackgroundColor", DARK); }
    static Object lambda121() { return set("share_btn", "Text", "Share"); }
    static Object lambda122() { return set("share_btn", "Width", FILL); }
    static Object lambda123() { return set("share_btn", "Height", 110); }
    static Object lambda124() { return set("share_btn", "FontSize", 16); }
    static Object lambda125() { return set("share_btn", "TextColor", WHITE); }
    static Object lambda126() { return set("share_btn", "BackgroundColor", DARK); }
    static Object lambda127() { return set("settings_btn", "Text", "Settings"); }
    static Object lambda128() { return set("settings_btn", "Width", FILL); }
    static Object lambda129() { return set("settings_btn", "Height", 110); }
    static Object lambda130() { return set("settings_btn", "FontSize", 16); }
    static Object lambda131() { return set("settings_btn", "TextColor", WHITE); }
    static Object lambda132() { return set("settings_btn", "BackgroundColor", DARK); }
    /**
     * Hidden until settings_btn toggles it; BackPressed also closes it.
     */
    static Object lambda133() { return set("settings_box", "Visible", false); }
    static Object lambda134() { return set("settings_box", "Width", FILL); }
    static Object lambda135() { return set("settings_box", "BackgroundColor", DARK); }
    static Object lambda136() { return set("home_label", "Text", "Home page"); }
    static Object lambda137() { return set("home_label", "Width", FILL); }
    static Object lambda138() { return set("home_label", "FontSize", 14); }
    static Object lambda139() { return set("home_label", "TextColor", WHITE); }
    static Object lambda140() { return set("home_label", "BackgroundColor", DARK); }
    /**
     * This text is the home page that Initialize and home_btn pass to open; whatever the user
     * types here becomes the target of those calls.
     */
    static Object lambda141() { return set("home_box", "Text", "https://www.google.com"); }
    static Object lambda142() { return set("home_box", "Width", FILL); }
    static Object lambda143() { return set("home_box", "FontSize", 16); }
    static Object lambda144() { return set("home_box", "TextColor", BLACK); }
    static Object lambda145() { return set("home_box", "BackgroundColor", WHITE); }
    static Object lambda146() { return set("bottom_menu", "Width", FILL); }
    static Object lambda147() { return set("bottom_menu", "Height", 130); }
    static Object lambda148() { return set("bottom_menu", "BackgroundColor", DARK); }
    static Object lambda149() { return set("back_btn", "Text", "◀"); }
    static Object lambda150() { return set("back_btn", "Width", FILL); }
    static Object lambda151() { return set("back_btn", "Height", FILL); }
    static Object lambda152() { return set("back_btn", "FontSize", 16); }
    static Object lambda153() { return set("back_btn", "TextColor", WHITE); }
    static Object lambda154() { return set("back_btn", "BackgroundColor", DARK); }
    static Object lambda155() { return set("forward_btn", "Text", "▶"); }
    static Object lambda156() { return set("forward_btn", "Width", FILL); }
    static Object lambda157() { return set("forward_btn", "Height", FILL); }
    static Object lambda158() { return set("forward_btn", "FontSize", 16); }
    static Object lambda159() { return set("forward_btn", "TextColor", WHITE); }
    static Object lambda160() { return set("forward_btn", "BackgroundColor", DARK); }
    static Object lambda161() { return set("home_btn", "Text", "⌂"); }
    static Object lambda162() { return set("home_btn", "Width", FILL); }
    static Object lambda163() { return set("home_btn", "Height", FILL); }
    static Object lambda164() { return set("home_btn", "FontSize", 16); }
    static Object lambda165() { return set("home_btn", "TextColor", WHITE); }
    static Object lambda166() { return set("home_btn", "BackgroundColor", DARK); }
    static Object lambda167() { return set("more_btn", "Text", "⋮"); }
    static Object lambda168() { return set("more_btn", "Width", FILL); }
    static Object lambda169() { return set("more_btn", "Height", FILL); }
    static Object lambda170() { return set("more_btn", "FontSize", 16); }
    static Object lambda171() { return set("more_btn", "TextColor", WHITE); }
    static Object lambda172() { return set("more_btn", "BackgroundColor", DARK); }
    static Object lambda173() { return set("hide_bottom_menu_btn", "Text", "▼"); }
    static Object lambda174() { return set("hide_bottom_menu_btn", "Width", FILL); }
    static Object lambda175() { return set("hide_bottom_menu_btn", "Height", FILL); }
    static Object lambda176() { return set("hide_bottom_menu_btn", "FontSize", 16); }
    static Object lambda177() { return set("hide_bottom_menu_btn", "TextColor", WHITE); }
    static Object lambda178() { return set("hide_bottom_menu_btn", "BackgroundColor", DARK); }
    /**
     * TimerInterval is in milliseconds, so Clock1$Timer fires every two minutes.
     */
    static Object lambda179() { return set("Clock1", "TimerInterval", 120000); }
    /**
     * Enabled from the start, so the timer runs with no handler having to switch it on.
     */
    static Object lambda180() { return set("Clock1", "TimerEnabled", true); }

    /** open(text): an address as it is, a bare host over https, anything else as a search. */
    static Object lambda9(Object text) {
        // Trimming keeps padded input from reaching the checks below, so "  example.com " is
        // treated as "example.com".
        String words = text.toString().trim();
        // Input that is blank after trimming only raises an alert, and the viewer keeps its page.
        if (words.isEmpty()) return form.alert("Type an address or search words");
        form.viewer().GoToUrl(words.contains("://") ? words : !words.contains(" ") && words.contains(".") ? "https://" + words
                : form.global("search") + URLEncoder.encode(words, StandardCharsets.UTF_8));
        return Values.empty;
    }

    /** show_list(list): the picker offers it, or an alert when it is empty. */
    static Object lambda11(Object list) {
        // The argument is cast to List; an empty one only raises an alert, and the picker stays
        // closed.
        if (((List<?>) list).isEmpty()) return form.alert("Nothing to show yet");
        // Stored in "list" so Tab_List$BeforePicking can copy it into the picker's elements as it
        // opens.
        form.addToGlobalVarEnvironment(Symbol.valueOf("list"), list);
        form.<ListPicker>component("Tab_List").Open();
        return Values.empty;
    }

    // The event handlers.

    public Object Web$Initialize() throws Throwable {
        // Loads the home page through open, so an empty home_box gives the alert rather than a
        // page. It then asks for an interstitial, which AdLoaded shows.
        call("open", this.<TextBox>component("home_box").Text());
        this.<AdMobInterstitial>component("AdMob_Interstitial1").LoadAd();
        return Values.empty;
    }

    public Object Web$BackPressed() {
        // Order of precedence: close open panels first, then leave full screen, then go back in
        // history, and only then finish. From full screen with more_menu open, the first press
        // hides the menu, the second brings the bars back and the third goes back.
        if (this.<BaseComponent>component("more_menu").Visible() || this.<BaseComponent>component("settings_box").Visible()) {
            show("more_menu", false);
            show("settings_box", false);
        } else if ((Boolean) global("fullscreen")) {
            fullscreen(false);
        } else if (viewer().CanGoBack()) {
            viewer().GoBack();
        } else {
            // Reached only when nothing else applies; finish() closes this screen's activity.
            finish();
        }
        return Values.empty;
    }

    /**
     * Text typed into the address box takes the same path through open as the home page does.
     */
    public Object TaifunTextbox1$EnterPressed(Object text) throws Throwable { return call("open", text); }

    public Object home_btn$Click() throws Throwable { return call("open", this.<TextBox>component("home_box").Text()); }

    public Object back_btn$Click() {
        // Checking first gives the user a message instead of a press that silently does nothing.
        if (!viewer().CanGoBack()) return alert("There is no previous page");
        viewer().GoBack();
        return Values.empty;
    }

    public Object forward_btn$Click() {
        if (!viewer().CanGoForward()) return alert("There is no next page");
        viewer().GoForward();
        return Values.empty;
    }

    public Object reload_label$Click() { viewer().Reload(); return Values.empty; }

    @SuppressWarnings("unchecked")
    public Object Web_Viewer1$PageLoaded() {
        // The address box, the lock icon, the history and the night filter are all updated from
        // this one value.
        String url = viewer().CurrentUrl();
        this.<TextBox>component("TaifunTextbox1").Text(url);
        this.<BaseComponent>component("ssl_check").Text(url.startsWith("https://") ? "🔒" : "🔓");
        // Every load appends, so revisiting a page adds it again. While incognito is on, nothing
        // is added.
        if (!(Boolean) global("incognito")) ((List<Object>) global("history")).add(url);
        if ((Boolean) global("night_mode")) viewer().RunJavaScript(NIGHT_ON);
        // Hides the bar even when the last ProgressChanged value stayed below 100.
        return show("progress_label", false);
    }

    public Object Web_Viewer1$ProgressChanged(Object percent) {
        this.<BaseComponent>component("progress_label").Text(percent + "%");
        // Visible only below 100: 42 shows "42%", while 100 hides the bar. percent must be a
        // Number.
        return show("progress_label", ((Number) percent).intValue() < 100);
    }

    public Object ssl_check$Click() {
        return alert(viewer().CurrentUrl().startsWith("https://") ? "The connection is secure (https)" : "The connection is not secure");
    }

    @SuppressWarnings("unchecked")
    public Object add_bookmark_btn$Click() {
        List<Object> bookmarks = (List<Object>) global("bookmarks");
        String url = viewer().CurrentUrl();
        if (bookmarks.contains(url)) return alert("Already bookmarked");
        bookmarks.add(url);
        return alert("Bookmark added");
    }

    /**
     * Each of these buttons passes the list object itself, so the picker shows the list's contents
     * as they are now.
     */
    public Object bookmark_btn$Click() throws Throwable { return call("show_list", global("bookmarks")); }

    public Object history_btn$Click() throws Throwable { return call("show_list", global("history")); }

    public Object downloads_btn$Click() throws Throwable { return call("show_list", global("downloads")); }

    /**
     * Runs as the picker opens and copies the list that show_list last stored in "list".
     */
    public Object Tab_List$BeforePicking() { this.<ListPicker>component("Tab_List").Elements((List<?>) global("list")); return Values.empty; }

    public Object Tab_List$AfterPicking(Object selection) throws Throwable {
        call("open", selection);
        return show("more_menu", false);
    }

    public Object Web_Viewer1$OnDownloadStart(Object url, Object userAgent, Object contentDisposition, Object mimeType) {
        // Only the latest URL is kept; a second download starting before the button is pressed
        // replaces the first.
        addToGlobalVarEnvironment(Symbol.valueOf("download"), url);
        // guessFileName builds a name from the URL, the Content-Disposition header and the MIME
        // type; e.g. ".../a.pdf" with no header gives "a.pdf".
        this.<BaseComponent>component("download_label").Text(URLUtil.guessFileName((String) url, (String) contentDisposition, (String) mimeType));
        return show("download_bar", true);
    }

    public Object download_btn$Click() {
        // Starts the download of the URL stored by OnDownloadStart, then hides the bar.
        this.<Download>component("Download1").Download((String) global("download"));
        return show("download_bar", false);
    }

    @SuppressWarnings("unchecked")
    public Object Download1$DownloadComplete(Object url, Object fileName, Object path) {
        ((List<Object>) global("downloads")).add("file://" + path);
        return alert("Downloaded " + fileName);
    }

    /**
     * flip decides which script runs. The filter changes only the current page, and PageLoaded
     * reapplies it to later ones.
     */
    public Object night_mode_btn$Click() { viewer().RunJavaScript(flip("night_mode") ? NIGHT_ON : NIGHT_OFF); return Values.empty; }

    public Object incognito_btn$Click() {
        // Incognito only keeps pages out of history; bookmarks and downloads are still recorded.
        boolean on = flip("incognito");
        // Caches are cleared only when incognito is switched on; switching it off clears nothing.
        if (on) viewer().ClearCaches();
        return alert(on ? "Incognito on: pages stay out of history" : "Incognito off");
    }

    public Object fullscreen_btn$Click() {
        // Toggles from the stored flag, then closes the menu that held the button.
        fullscreen(!(Boolean) global("fullscreen"));
        return show("more_menu", false);
    }

    public Object screeshot_btn$Click() throws Throwable {
        // The menu is closed first, and the saved path arrives later in Screenshot1$GotScreenshot.
        show("more_menu", false);
        this.<Screenshot>component("Screenshot1").TakeScreenshot();
        return Values.empty;
    }

    public Object Screenshot1$GotScreenshot(Object path) { return alert("Screenshot saved: " + path); }

    /**
     * Shares the current URL as a plain text message.
     */
    public Object share_btn$Click() { this.<Sharing>component("Sharing1").ShareMessage(viewer().CurrentUrl()); return Values.empty; }

    public Object settings_btn$Click() {
        // settings_box toggles, while more_menu always closes.
        toggle("settings_box");
        return show("more_menu", false);
    }

    public Object more_btn$Click() { return toggle("more_menu"); }

    /**
     * Only hides the bar; menu_btn toggles it back and fullscreen(false) shows it again.
     */
    public Object hide_bottom_menu_btn$Click() { return show("bottom_menu", false); }

    public Object menu_btn$Click() { return toggle("bottom_menu"); }

    /**
     * Swaps the viewer for the offline notice; OnConnect reverses the swap.
     */
    public Object Network1$OnDisconnect() {
        show("offline_label", true);
        return show("Web_Viewer1", false);
    }

    public Object Network1$OnConnect() {
        show("offline_label", false);
        show("Web_Viewer1", true);
        // Reloads so the page that failed while offline is fetched again.
        viewer().Reload();
        return Values.empty;
    }

    /**
     * Every tick asks for a new interstitial, and AdLoaded shows it as soon as it arrives.
     */
    public Object Clock1$Timer() { this.<AdMobInterstitial>component("AdMob_Interstitial1").LoadAd(); return Values.empty; }

    public Object AdMob_Interstitial1$AdLoaded() { this.<AdMobInterstitial>component("AdMob_Interstitial1").ShowAd(); return Values.empty; }

    /**
     * Failures are only logged; the next timer tick tries again.
     */
    public Object AdMob_Interstitial1$AdFailedToLoad(Object code, Object message) {
        androidLogForm("Ad failed to load: " + code + " " + message);
        return Values.empty;
    }

    public Object AdMob_Interstitial1$AdFailedToShow(Object message) { androidLogForm("Ad failed to show: " + message); return Values.empty; }
}
