/*
 * Two string helpers: toStringArray copies a JsonValue's entries into an array, and split cuts a
 * string on a separator, trimming each piece and dropping empty ones; both return null for null
 * input.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;

public final class StringUtils {
   public static String[] toStringArray(JsonValue value) {
      String[] result;
      if(value == null) {
         result = null;
      } else {
         result = new String[value.e];

         for(int i = 0; i < result.length; ++i) {
            result[i] = value.d(i);
         }
      }

      return result;
   }

   public static String[] split(String raw, String sep) {
      String[] out;
      if(raw != null) {
         a_2 items = new a_2();
         int length = sep.length();
         int sepIndex = 0;

         boolean last;
         int index;
         // Each pass takes the text from sepIndex to the next separator, then moves past it; "a,
         // b,,c" split on "," gives a, b and c, and the empty piece between the commas is dropped.
         for(last = false; !last; sepIndex = length + index) {
            index = raw.indexOf(sep, sepIndex);
            if(index == -1) {
               index = raw.length();
               last = true;
            }

            // a trailing '\r' before the separator is not part of the item
            String item = raw.substring(sepIndex, index > 0?(raw.charAt(index - 1) == 13?index - 1:index):index).trim();
            if(!item.equals("")) {
               items.a(item);
            }
         }

         out = (String[])items.a(String.class);
      } else {
         out = null;
      }

      return out;
   }
}
