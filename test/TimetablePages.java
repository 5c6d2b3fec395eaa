import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;

import models.Database;
import play.mvc.Http.Response;
import play.test.FunctionalTest;

/**
 * Drives the pages as a browser does: GET a page, POST a form and follow the redirect that the
 * action answers with. Each test starts from the shipped schedule2.owl and leaves it as it was.
 */
public abstract class TimetablePages extends FunctionalTest {

    private static final Path FILE = Paths.get("schedule2.owl");

    private byte[] kept;

    @Before
    public void keepFile() throws Exception {
        kept = Files.readAllBytes(FILE);
        Database.openModel();
    }

    @After
    public void restoreFile() throws Exception {
        Files.write(FILE, kept);
        Database.openModel();
    }

    /** GETs a page, following the redirect that an action which calls another answers with. */
    protected String page(String url) {
        Response response = GET(url);
        return getContent(response.status == 302 ? follow(response) : response);
    }

    protected Response follow(Response redirect) {
        Response response = GET(redirect.getHeader("Location"));
        assertIsOk(response);
        return response;
    }

    /** Sends a form (name, value, name, value…) and answers the page it redirects to. */
    protected String send(String url, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        Response response = POST(url, "application/x-www-form-urlencoded", body.toString());
        assertStatus(302, response);
        return getContent(follow(response));
    }

    /** Adds group ИВТ-11, lecture room 101 and teacher Иванов И. И., each with id 1. */
    protected void addGroupRoomAndTeacher() throws Exception {
        send("/ClassesSection/create_new", "c_name", "ИВТ-11");
        send("/RoomsSection/createNew", "r_name", "101", "r_is", "true");
        send("/TeachersSection/createNew", "t_name", "Иванов И. И.");
    }

    /** Sends the subject form (room and teacher by id) and answers the form it reopens. */
    protected String addSubject(String name, String lecture, String room, String teacher, String time, String week,
            String day, String group) throws Exception {
        return send("/SubjectsSection/createNew", "s_name", name, "s_lec", lecture, "s_room", room, "s_teacher", teacher,
                "s_time", time, "s_week", week, "s_day", day, "s_class", group);
    }
}
