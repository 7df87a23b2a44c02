/*
 * Reflects over the app's generated R classes to check every id uses package byte 0x7f, one type
 * per inner class and gapless entries, and that the library's app_name has the app's id.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void appIdsFormOneResourceTable() throws Exception {
        Set<Integer> types = new HashSet<>();
        Class<?>[] inner = com.EvdaZa.ConnectAnimalLite.R.class.getDeclaredClasses();
        for (Class<?> c : inner) {
            Field[] fields = c.getDeclaredFields();
            Set<Integer> entries = new HashSet<>();
            // Upper 16 bits hold package and type, e.g. 0x7f020003 gives 0x7f02, entry 3.
            int type = fields[0].getInt(null) >>> 16;
            for (Field f : fields) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertEquals(f.getName(), type, id >>> 16);
                entries.add(id & 0xffff);
            }
            // Finding every index 0..n-1 among n fields means entries have no gaps or duplicates.
            for (int i = 0; i < fields.length; i++) {
                assertTrue(c.getSimpleName(), entries.contains(i));
            }
            types.add(type);
        }
        // Equal sizes mean no two inner classes share a type.
        assertEquals(inner.length, types.size());
    }

    @Test
    public void libraryAppNameIsTheAppsAppName() {
        // Compares ids, not text.
        assertEquals(com.EvdaZa.ConnectAnimalLite.R.string.app_name, com.example.mylibrary.R.string.app_name);
    }
}
