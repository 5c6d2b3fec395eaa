/*
 * Creates, lists, shows and deletes a subject, and checks the refusals for a new subject: a busy
 * room, a busy teacher, a room of the wrong kind, a teacher or group with too many pairs, and a
 * busy group. A refusal reopens the form with its message inside strong tags, so a form without
 * them counts as success.
 */
import org.junit.Test;

public class SubjectsSectionTest extends TimetablePages {

    @Test
    public void subjectIsCreatedListedShownAndDeleted() throws Exception {
        addGroupRoomAndTeacher();
        String form = addSubject("Физика", "true", "1", "1", "5-6", "Вторая", "Пятница", "1");
        // No strong element in the reopened form means that no refusal message was shown.
        assertFalse(form.contains("<strong>"));
        assertTrue(form.contains("<option value=\"1\">Иванов И. И.</option>"));

        assertTrue(page("/SubjectsSection/index").contains("Физика"));
        String detail = page("/SubjectsSection/detail?id=1");
        assertTrue(detail.contains("<h1>Физика</h1>"));
        assertTrue(detail.contains("Аудитория: 101"));
        assertTrue(detail.contains("Группы: ИВТ-11"));
        assertTrue(detail.contains("Время: 5-6"));
        assertTrue(page("/SubjectsSection/detail?id=9").contains("Занятие не найдено"));

        assertFalse(page("/SubjectsSection/remove?id=1").contains("Физика"));
        assertFalse(page("/SubjectsSection/index").contains("Физика"));
    }

    @Test
    public void busyRoomBusyTeacherAndRoomKindAreRefusedInTheirOrder() throws Exception {
        addGroupRoomAndTeacher();
        send("/RoomsSection/createNew", "r_name", "202");
        send("/TeachersSection/createNew", "t_name", "Петров П. П.");
        addSubject("Физика", "true", "1", "1", "1-2", "Первая", "Понедельник", "1");

        // Room 1 and teacher 1 both clash with Физика, yet the room message is expected, so the
        // room is checked before the teacher.
        refused("В данной аудитории уже идет занятие!", "Химия", "false", "1", "1", "1-2", "Первая", "Понедельник");
        refused("У преподавателя уже есть пара в это время!", "Химия", "false", "2", "1", "1-2", "Первая", "Понедельник");
        // A lecture in room 202, which was created without the lecture flag, is refused even at a
        // free slot with a free teacher.
        refused("Размеры аудитории не соответствуют занятию!", "Химия", "true", "2", "2", "3-4", "Первая", "Понедельник");
    }

    @Test
    public void fullDaysAndABusyGroupAreRefused() throws Exception {
        addGroupRoomAndTeacher();
        send("/TeachersSection/createNew", "t_name", "Петров П. П.");
        send("/RoomsSection/createNew", "r_name", "202");
        String[] times = {"1-2", "3-4", "5-6", "7-8", "9-10"};
        // Five pairs for teacher 1, room 1 and group 1 on Первая Среда are each accepted.
        for (String time : times) {
            assertFalse(addSubject("Физика " + time, "false", "1", "1", time, "Первая", "Среда", "1").contains("<strong>"));
        }
        // A sixth pair for teacher 1 is refused, while with teacher 2 and room 2 the group's own
        // daily limit refuses it instead.
        refused("У преподавателя уже больше 4 пар!", "Химия", "false", "1", "1", "11-12", "Первая", "Среда");
        refused("У группы уже есть 4 пары в этот день!", "Химия", "false", "1", "2", "11-12", "Первая", "Среда");

        // In week Вторая the day is free, so group 1 gets a pair at 1-2, and a different room and
        // teacher at that slot still clash on the group.
        addSubject("История", "false", "1", "1", "1-2", "Вторая", "Среда", "1");
        refused("У группы уже есть пара в это время!", "Право", "false", "2", "2", "1-2", "Вторая", "Среда");
    }

    /** The form reopens with the message, and no subject of that name is stored. */
    private void refused(String message, String name, String lecture, String room, String teacher, String time,
            String week, String day) throws Exception {
        // The group is always 1, the group that every earlier subject in these tests uses.
        assertTrue(addSubject(name, lecture, room, teacher, time, week, day, "1").contains("<strong>" + message + "</strong>"));
        assertFalse(page("/SubjectsSection/index").contains(name));
    }
}
