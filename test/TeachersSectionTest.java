/*
 * Checks that teachers are added, listed, shown and removed, shows the missing-teacher message,
 * and checks that a teacher or room used by a subject stays listed after a remove.
 */
import org.junit.Test;

public class TeachersSectionTest extends TimetablePages {

    @Test
    public void teachersAreAddedShownAndRemoved() throws Exception {
        send("/TeachersSection/createNew", "t_name", "Иванов И. И.");
        send("/TeachersSection/createNew", "t_name", "Петров П. П.");
        assertTrue(page("/TeachersSection/index").contains("Петров П. П."));
        assertTrue(page("/TeachersSection/detail?id=1").contains("<h1>Иванов И. И.</h1>"));
        assertTrue(page("/TeachersSection/detail?id=9").contains("Преподаватель не найден"));

        assertFalse(page("/TeachersSection/remove?id=2").contains("Петров П. П."));
    }

    @Test
    public void teacherOrRoomThatASubjectUsesIsNotRemoved() throws Exception {
        addGroupRoomAndTeacher();
        addSubject("Физика", "true", "1", "1", "1-2", "Первая", "Понедельник", "1");

        // Физика uses teacher 1 and room 101, so the list reached after each remove still shows
        // them.
        assertTrue(page("/TeachersSection/remove?id=1").contains("Иванов И. И."));
        assertTrue(page("/RoomsSection/remove?id=1").contains("101"));
    }
}
