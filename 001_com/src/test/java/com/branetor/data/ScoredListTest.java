/*
 * Drives a two-slot ScoredList through duplicates, ties and replacements, then checks the order of
 * its values before and after sorting.
 */
package com.branetor.data;

import static org.junit.Assert.*;
import org.junit.Test;

public class ScoredListTest {
  @Test
  public void keepsBestValuesOnce() {
    ScoredList l = new ScoredList(2);
    assertTrue(l.addValue("a", 5));
    assertTrue(l.addValue("b", 9));
    assertFalse(l.addValue("a", 5));
    // The list is full with a at 5 and b at 9, so c at 5 only ties the lowest kept score and is
    // refused, while c at 7 then displaces a.
    assertFalse(l.addValue("c", 5));
    assertTrue(l.addValue("c", 7));
    // Re-adding b with a lower score is accepted and overwrites its 9, so after sorting c (7)
    // leads b (3).
    assertTrue(l.addValue("b", 3));
    assertEquals(2, l.size());
    assertEquals("b, c", l.getValuesAsString());
    l.sort();
    assertEquals("c", l.getValue(0));
    assertEquals(3, l.getScore(1));
  }
}
