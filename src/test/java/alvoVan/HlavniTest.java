/*
 * Tests start the program, capture what it prints to System.out with printed, then find the window
 * titled "Kameny!" and search its component tree with all to check the radio buttons, the picture
 * label and the confirm button. After each test, close disposes every frame so that the next
 * lookup finds only the fresh window.
 */
package alvoVan;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.After;
import org.junit.Test;

public class HlavniTest {

	interface Job {   //a piece of the program whose printing is read
		void run() throws Exception;
	}

	private static String printed(Job job) throws Exception {   //what the job prints to System.out
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer right away.
		System.setOut(new PrintStream(buffer, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return buffer.toString();
	}

	private static Frame window() {   //the open window "Kameny!"
		for (Frame frame : Frame.getFrames()) {
			// Frame.getFrames still lists frames disposed by earlier tests, but those are no
			// longer displayable, so they are skipped here.
			if (frame.isDisplayable() && frame.getTitle().equals("Kameny!")) {
				return frame;
			}
		}
		throw new AssertionError("no window Kameny!");
	}

	private static <T> List<T> all(Container container, Class<T> type) {   //every component of a type, nested too
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			// Swing components are Containers, so a match is also searched, and nested panels are
			// reached.
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	@After
	public void close() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	@Test
	public void startShowsEveryRockOfImg() throws Exception {
		String out = printed(() -> Hlavni.main(new String[0]));
		List<Path> pictures;
		try (Stream<Path> walk = Files.walk(new File("img").toPath())) {
			pictures = walk.filter(Files::isRegularFile).collect(Collectors.toList());
		}
		List<String> names = new ArrayList<>();
		for (Path picture : pictures) {
			assertTrue(out.contains(picture.toAbsolutePath().toString()));
			// The name is the text before the first dot: "granit.jpg" gives "granit", "a.b.png"
			// gives "a".
			names.add(picture.getFileName().toString().split("\\.")[0]);
		}
		Frame frame = window();
		List<String> labels = all(frame, JRadioButton.class).stream().map(JRadioButton::getText).collect(Collectors.toList());
		// Both lists are sorted, so button order doesn't matter, but duplicates must match in
		// count.
		assertEquals(names.stream().sorted().collect(Collectors.toList()), labels.stream().sorted().collect(Collectors.toList()));
		ImageIcon icon = (ImageIcon) all(frame, JLabel.class).get(0).getIcon();
		// assertSame needs the label's icon to hold the very image object of the current rock.
		assertSame(Hlavni.getActualRock().getFile(), icon.getImage());
		assertEquals("confirm", all(frame, JButton.class).get(0).getText());
	}

	private static JRadioButton button(String name) {   //the radio button of a rock name
		// get throws NoSuchElementException when no button has that text.
		return all(window(), JRadioButton.class).stream().filter(b -> b.getText().equals(name)).findFirst().get();
	}

	@Test
	public void confirmAcceptsOnlyTheRockInPlay() throws Exception {
		Hlavni.main(new String[0]);
		JButton confirm = all(window(), JButton.class).get(0);
		Kamen shown = Hlavni.getActualRock();
		// Confirm with nothing selected prints nothing and keeps the same rock.
		assertEquals("", printed(confirm::doClick));   //no name chosen
		assertSame(shown, Hlavni.getActualRock());
		// This needs at least two rocks, or get throws.
		JRadioButton wrong = all(window(), JRadioButton.class).stream().filter(b -> !b.getText().equals(shown.getName())).findFirst().get();
		wrong.doClick();
		assertFalse(printed(confirm::doClick).contains("spravne!"));
		assertSame(shown, Hlavni.getActualRock());
		button(shown.getName()).doClick();
		assertEquals("spravne!", printed(confirm::doClick).trim());
		ImageIcon icon = (ImageIcon) all(window(), JLabel.class).get(0).getIcon();
		// After a right answer, the label must show the current rock's picture.
		assertSame(Hlavni.getActualRock().getFile(), icon.getImage());
	}

	@Test
	public void choosingANamePrintsIt() throws Exception {
		Hlavni.main(new String[0]);
		JRadioButton first = all(window(), JRadioButton.class).get(0);
		// trim drops the line ending that println adds.
		assertEquals("You select button: " + first.getText(), printed(first::doClick).trim());
	}
}
