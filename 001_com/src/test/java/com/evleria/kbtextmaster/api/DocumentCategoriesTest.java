/*
 * Checks industry and region categories computed from an array of words, each result being a Pair
 * whose first element is a Hashtable naming the category.
 */
package com.evleria.kbtextmaster.api;

import static org.junit.Assert.*;
import com.branetor.nlp.util.Pair;
import java.util.Hashtable;
import org.junit.Test;

public class DocumentCategoriesTest {
  @Test
  public void fromWords() {
    DocumentCategories c = new DocumentCategories(new String[] {"Russian", "oil", "prices", "rose"});
    Pair p = (Pair) c.getIndustryCategories().elementAt(0);
    assertEquals("energy", ((Hashtable) p.getFirst()).get("**category**"));
    p = (Pair) c.getRegionCategories().elementAt(0);
    assertEquals("Russia", ((Hashtable) p.getFirst()).get("**category**"));
    // Only one region applies, so the second slot of the region list holds null.
    assertNull(c.getRegionCategories().elementAt(1));
  }
}
