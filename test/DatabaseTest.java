/*
 * Calls Database directly instead of through pages, but inherits TimetablePages so each test
 * reopens the model from the restored schedule2.owl. It checks the fixed week, day and time lists,
 * finds a created subject by group and by slot, and checks that room edits hold after the file is
 * read again.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import models.Database;
import models.owl.Room;
import models.owl.Subject;

public class DatabaseTest extends TimetablePages {

    @Test
    public void shippedFileHoldsTheWeeksDaysAndTimes() {
        // Weeks and times are compared as sets, so their order is not checked, while days are
        // compared as a list, so their Monday-to-Saturday order is.
        assertEquals(new HashSet<String>(Arrays.asList("Первая", "Вторая")), new HashSet<String>(Database.readWeeks()));
        assertEquals(Arrays.asList("Понедельник", "Вторник", "Среда", "Четверг", "Пятница", "Суббота"), Database.readDays());
        assertEquals(new HashSet<String>(Arrays.asList("1-2", "3-4", "5-6", "7-8", "9-10", "11-12")), new HashSet<String>(Database.readTime()));
    }

    @Test
    public void createdSubjectIsFoundByClassAndBySlot() {
        Database.addClass("ИВТ-11");
        Database.addRoom("101", true);
        Database.addTeacher("Иванов И. И.");
        // Room, teacher and the single group in the array are all id 1, the first of each created
        // above.
        Database.createSubject("Физика", true, "1", "1", "3-4", "Первая", "Среда", new String[] {"1"});

        ArrayList<Subject> byClass = Database.findByClass(1);
        assertEquals(1, byClass.size());
        assertEquals("Физика", byClass.get(0).getName());
        assertEquals("101", byClass.get(0).getRoom().getNumber());
        // The room is matched by its id string, and only the 3-4 slot holds the subject.
        assertEquals(1, Database.findByWeekDayTimeRoom("Первая", "Среда", "3-4", "1").size());
        assertEquals(0, Database.findByWeekDayTimeRoom("Первая", "Среда", "5-6", "1").size());
    }

    @Test
    public void renamedRoomKeepsOnlyItsNewNameAfterTheFileIsReadAgain() {
        Database.addRoom("101", false);
        Database.editRoom(1, "102", true);
        Database.editRoom(1, "103", false);
        // Reopening reads the file again, so the asserts see what was written and not the
        // in-memory model, and a single room shows that the two renames replaced the entry rather
        // than adding new ones.
        Database.openModel();

        Room room = Database.getRoomById(1);
        assertEquals("103", room.getNumber());
        assertFalse(room.isForLections());
        assertEquals(1, Database.readRooms().size());
    }
}
