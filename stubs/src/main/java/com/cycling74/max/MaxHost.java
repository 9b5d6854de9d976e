// Stand-in for the Max program itself: it loads the external "rezumai" by name and hands it
// messages read one per line from standard input, "name rest-of-line". A declared attribute
// (e.g. "length 2") sets that field; otherwise the public method of that name is called with the
// rest as its int or String argument (or with none).
package com.cycling74.max;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MaxHost {

  public static void main(String[] args) throws Exception {
    Class c = Class.forName("rezumai");
    MaxObject obj = (MaxObject) c.getConstructor(new Class[] {Atom[].class})
        .newInstance(new Object[] {new Atom[0]});
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      line = line.trim();
      if (line.length() == 0) continue;
      int sp = line.indexOf(' ');
      String name = sp < 0 ? line : line.substring(0, sp);
      String rest = sp < 0 ? "" : line.substring(sp + 1);
      try {
        if (obj.attributes.contains(name)) {
          Field f = c.getDeclaredField(name);
          f.setAccessible(true);
          if (f.getType() == int.class) f.setInt(obj, Integer.parseInt(rest.trim()));
          else f.set(obj, rest);
        } else {
          call(c, obj, name, rest);
        }
      } catch (InvocationTargetException e) {
        System.err.println(name + ": " + e.getCause());
      } catch (Exception e) {
        System.err.println(name + ": " + e);
      }
    }
  }

  static void call(Class c, Object obj, String name, String rest) throws Exception {
    Method[] ms = c.getMethods();
    for (int i = 0; i < ms.length; i++) {
      Class[] p = ms[i].getParameterTypes();
      if (!ms[i].getName().equals(name) || p.length > 1) continue;
      if (p.length == 0) ms[i].invoke(obj, new Object[0]);
      else if (p[0] == int.class) ms[i].invoke(obj, new Object[] {Integer.valueOf(rest.trim())});
      else ms[i].invoke(obj, new Object[] {rest});
      return;
    }
    System.err.println("rezumai: doesn't understand " + name);
  }
}
