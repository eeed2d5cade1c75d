// Stand-in for the App Inventor runtime's Component: what the form and each of its parts are.
package com.google.appinventor.components.runtime;

public interface Component {
}
