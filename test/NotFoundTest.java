/*
 * Checks that an unknown group id answers with a redirect and that following it reaches the
 * not-found page.
 */
import org.junit.Test;

import play.mvc.Http.Response;

public class NotFoundTest extends TimetablePages {

    @Test
    public void unknownGroupEndsOnTheNotFoundPage() {
        Response response = GET("/ClassesSection/detail?id=7");
        assertStatus(302, response);
        assertTrue(getContent(follow(response)).contains("Страница не найдена"));
    }
}
