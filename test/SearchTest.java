/*
 * Adds two subjects that differ in group, week and day, then checks that the search form offers
 * the groups and days and that result filters by each field. A group of -1 or the text null leaves
 * that filter unset, and setting no filter at all finds nothing.
 */
import java.net.URLEncoder;

import org.junit.Test;

public class SearchTest extends TimetablePages {

    @Test
    public void searchFindsTheSubjectsOfTheChosenFilters() throws Exception {
        addGroupRoomAndTeacher();
        send("/ClassesSection/create_new", "c_name", "ПМ-21");
        addSubject("Физика", "true", "1", "1", "1-2", "Первая", "Понедельник", "1");
        addSubject("Химия", "false", "1", "1", "3-4", "Вторая", "Среда", "2");

        String form = page("/");
        assertTrue(form.contains("<option value=\"2\">ПМ-21</option>"));
        assertTrue(form.contains("<option value=\"Суббота\">Суббота</option>"));

        // Only Физика belongs to group 1, because Химия was given group 2.
        String byGroup = search("1", "null", "null");
        assertTrue(byGroup.contains("Физика"));
        assertFalse(byGroup.contains("Химия"));
        assertTrue(byGroup.contains("<td>ИВТ-11</td>"));

        String byWeekDay = search("-1", "Вторая", "Среда");
        assertTrue(byWeekDay.contains("Химия"));
        assertFalse(byWeekDay.contains("Физика"));

        // Group 2 has Химия, but in week Вторая, so the three filters together match nothing.
        String byAll = search("2", "Первая", "Среда");
        assertTrue(byAll.contains("Занятия не найдены."));

        // With every filter unset, the page reports no subjects instead of listing them all.
        String noFilter = search("-1", "null", "null");
        assertTrue(noFilter.contains("Занятия не найдены."));
    }

    /** The search form's GET, its values encoded as a browser sends them. */
    private String search(String group, String week, String day) throws Exception {
        // URLEncoder turns the Cyrillic week and day into UTF-8 percent escapes, while the group
        // is digits or -1 and is sent as it is.
        return page("/Application/result?s_class=" + group + "&s_week=" + URLEncoder.encode(week, "UTF-8")
                + "&s_day=" + URLEncoder.encode(day, "UTF-8"));
    }
}
