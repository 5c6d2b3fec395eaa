/*
 * Requests the about page with a plain GET rather than the shared helpers, and checks that it
 * answers 200 with its heading and a link to the groups index.
 */
import org.junit.Test;

import play.mvc.Http.Response;
import play.test.FunctionalTest;

public class AboutSectionTest extends FunctionalTest {

    @Test
    public void aboutPageShowsInsideTheLayout() {
        Response response = GET("/AboutSection/index");
        assertIsOk(response);
        String page = getContent(response);
        assertTrue(page.contains("<h1>О программе</h1>"));
        assertTrue(page.contains("href=\"/classessection/index\""));
    }
}
