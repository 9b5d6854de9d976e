// Stand-in for com.cycling74.max.Atom of the Max Java API (a message argument of the Max host);
// rezumai only receives an array of them, so it carries nothing.
package com.cycling74.max;

public class Atom {
}
