import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ExampleTest {
    public void testTeleports() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Example.main(null);
        assert out.toString().equals("In combat true: flask uses 1, kills 3\nIn combat false: flask uses 4, kills 0\n") : out;
    }
}
