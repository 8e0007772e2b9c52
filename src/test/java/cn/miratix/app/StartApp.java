package cn.miratix.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The app as its users run it here (README): the backend stand-in on server.url, then the
 * launcher activity, then the steps of -Dsteps, printing the screen after each.
 * Steps, separated by ';': type:ID=TEXT, click:ID, tap:TEXT (a view without an id, e.g. a title bar
 * menu), wait:MS (time passes, animations play), pick (the image picker gets a new picture), back.
 * In TEXT, {code:PHONE} stands for the SMS code the stand-in sent to PHONE (it prints it in its log too).
 * -Dserver.url=http://127.0.0.1:0 runs the stand-in on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        Backend backend = new Backend();
        backend.start();
        // With port 0 in server.url the stand-in takes a free port; the app follows it.
        System.setProperty("server.url", "http://127.0.0.1:" + backend.port());
        try {
            AppDriver app = new AppDriver().launch();
            System.out.println(app.screen());
            app.waitFor(2500);
            System.out.println(app.screen());
            android.widget.Toast shown = ShadowToast.getLatestToast();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                String[] kv = step.trim().split(":", 2);
                String arg = kv.length > 1 ? kv[1] : "";
                switch (kv[0]) {
                    case "type":
                        String text = arg.substring(arg.indexOf('=') + 1);
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{code:(\\d+)}").matcher(text);
                        text = m.find() ? m.replaceAll(String.valueOf(backend.lastCode(m.group(1)))) : text;
                        app.type(arg.substring(0, arg.indexOf('=')), text);
                        break;
                    case "click":
                        app.click(arg);
                        break;
                    case "wait":
                        app.animate(Long.parseLong(arg));
                        break;
                    case "tap":
                        app.clickText(arg);
                        break;
                    case "pick":
                        app.pickImage();
                        break;
                    case "back":
                        app.back();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step " + step);
                }
                boolean toasted = ShadowToast.getLatestToast() != shown;
                shown = ShadowToast.getLatestToast();
                System.out.println("> " + step.trim() + (toasted ? "   (toast: " + app.toast() + ")" : ""));
                System.out.println(app.screen());
            }
        } finally {
            backend.stop();
        }
    }
}
