/*
 * Checks that getProperNames puts human names in its first ScoredList and place names in its
 * second, each found name counted once.
 */
package com.branetor.nlp.propernames;

import static org.junit.Assert.*;

import com.branetor.data.ScoredList;
import org.junit.Test;

public class NamesTest {
  @Test public void titlesFirstNamesAndPlaces() {
    // Titles stay attached to the names after them, while a lone "George" and "The President" with
    // no name are expected to yield no entry.
    ScoredList[] n = new Names().getProperNames("Prime Minister Tony Blair met Dr. Smith, George and "
        + "President Jacques Chirac in New York. George Washington saw Jordan. The President left.");
    assertEquals("Prime Minister Tony Blair/1, Dr. Smith/1, President Jacques Chirac/1, George Washington/1",
        n[0].toString());
    assertEquals("New York/1, Jordan/1", n[1].toString());
  }
}
