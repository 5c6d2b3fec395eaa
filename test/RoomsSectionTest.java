/*
 * Walks the room pages: it creates rooms with and without the lecture flag, then edits one, shows
 * details and the missing-room message, and removes a room.
 */
import org.junit.Test;

public class RoomsSectionTest extends TimetablePages {

    @Test
    public void roomsAreAddedEditedAndRemoved() throws Exception {
        send("/RoomsSection/createNew", "r_name", "101", "r_is", "true");
        // No r_is field is sent, so room 202 is listed as not for lectures, shown as Нет.
        send("/RoomsSection/createNew", "r_name", "202");
        String list = page("/RoomsSection/index");
        assertTrue(list.contains("101"));
        assertTrue(list.contains("<td>Нет</td>"));

        assertTrue(page("/RoomsSection/edit?id=1").contains("checked"));
        // The save form leaves out the lecture flag, and the detail page then shows Нет, so an
        // absent flag clears it.
        list = send("/RoomsSection/save", "id", "1", "re_number", "103");
        assertTrue(list.contains("103"));
        assertFalse(list.contains("101"));
        assertTrue(page("/RoomsSection/detail?id=1").contains("Для лекций: Нет"));
        assertTrue(page("/RoomsSection/detail?id=9").contains("Аудитория не найдена"));

        assertFalse(page("/RoomsSection/remove?id=2").contains("202"));
    }
}
