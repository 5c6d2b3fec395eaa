/*
 * Exercises the group pages through the TimetablePages helpers: it creates, lists, edits, renames
 * and removes groups, and runs the bulk remove, which spares a group that a subject uses. The
 * tests expect ids to start at 1 and follow creation order, as each test starts from the restored
 * file.
 */
import org.junit.Test;

public class ClassesSectionTest extends TimetablePages {

    @Test
    public void groupsAreAddedRenamedAndRemoved() throws Exception {
        send("/ClassesSection/create_new", "c_name", "ИВТ-11");
        send("/ClassesSection/create_new", "c_name", "ПМ-21");
        String list = page("/ClassesSection/index");
        assertTrue(list.contains("ИВТ-11"));
        assertTrue(list.contains("ПМ-21"));

        // Group 1 is ИВТ-11, the first group created, and the edit form comes back prefilled with
        // its name.
        assertTrue(page("/ClassesSection/edit?id=1").contains("value=\"ИВТ-11\""));
        list = send("/ClassesSection/save", "id", "1", "c_name", "ИВТ-12");
        assertTrue(list.contains("ИВТ-12"));
        assertFalse(list.contains("ИВТ-11"));
        assertTrue(page("/ClassesSection/detail?id=1").contains("Группа ИВТ-12"));
        // editDo is a second route that also renames the group and redirects to a page showing the
        // new name.
        assertTrue(send("/ClassesSection/editDo", "id", "1", "c_name", "ИВТ-13").contains("ИВТ-13"));

        // remove is a GET, and page follows its redirect to the list, which no longer shows group
        // 2.
        assertFalse(page("/ClassesSection/remove?id=2").contains("ПМ-21"));
        assertTrue(page("/ClassesSection/index").contains("ИВТ-13"));
    }

    @Test
    public void removeAllRemovesEveryGroupThatNoSubjectUses() throws Exception {
        addGroupRoomAndTeacher();
        send("/ClassesSection/create_new", "c_name", "ПМ-21");
        send("/ClassesSection/create_new", "c_name", "ФИ-31");
        // The last argument puts this subject in group 2, ПМ-21, so only that group survives
        // removeAll, while the unused ИВТ-11 and ФИ-31 go.
        addSubject("Физика", "true", "1", "1", "1-2", "Первая", "Понедельник", "2");

        String left = page("/ClassesSection/removeAll");
        assertFalse(left.contains("ИВТ-11"));
        assertTrue(left.contains("ПМ-21"));
        assertFalse(left.contains("ФИ-31"));
    }
}
