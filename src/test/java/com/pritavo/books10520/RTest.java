/*
 * Reflects over R's nested classes, checking that each holds static int ids sharing one
 * upper-16-bit prefix with top byte 0x7f, that no two classes share a prefix, and that no id
 * repeats.
 */
package com.pritavo.books10520;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachClassKeepsItsOwnTypeByteAndNoIdRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            assertTrue(type.getSimpleName() + " holds no ids", fields.length > 0);
            // For example, 0x7f030001 >>> 16 gives prefix 0x7f03, whose top byte must be 0x7f.
            int prefix = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName(), 0x7f, prefix >>> 8);
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(prefix));
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name, prefix, id >>> 16);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Every prefix was added without a clash, so this demands exactly eight nested classes.
        assertEquals(8, typeBytes.size());
    }
}
