package alvoVan;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class Hlavni {

	private static List<String> rockNameList;   //List of rock names in STRING
	private static List<Kamen> rockList;        //List of rocks (with PICTURE and STRING)
	private static List<JRadioButton> rbList;   //List of RadioButtons

	private static JFrame frame;                //Main Frame
	private static Kamen actualRock;            //actual Rock in playing
	private static JLabel picLabel;             //Picture Label
	
	private static Random random = new Random();   //random number
	
	public static void main(String[] args) throws InterruptedException, IOException {

		rockNameList = new ArrayList<>();
		rockList = new ArrayList<>();
		rbList = new ArrayList<>();

		final File folder = new File("img/");   //Folder with PICTURES (subfolders are searched too)
		// The lists must be filled before the buttons and the first picture are built from them.
		listFilesForFolder(folder);             //call for List of all pictures in folder

		frame = new JFrame("Kameny!");
		frame.setLayout(new FlowLayout());
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		ActionListener al = new ActionListener() {   //Action Listener for RadioButtons

			// Prints which radio button was the source of the event.
			public void actionPerformed(ActionEvent e) {
				JRadioButton button = (JRadioButton) e.getSource();
				System.out.println("You select button: " + button.getText());
			}
		};

		final Container upper = new Container();    //container for RadioButtons
		// Rows are fixed at 10 and columns follow the count, e.g. 25 names give 3 columns.
		upper.setLayout(new GridLayout(10, 6));     //Grid for RadioButtons
		ButtonGroup bg = new ButtonGroup();         //Group for RadioButtons
		
		for (String name : rockNameList) {          //FoR loop for adding names into RadioButtons
			JRadioButton rockNameRB = new JRadioButton(name);
			rbList.add(rockNameRB);
			rockNameRB.addActionListener(al);
			bg.add(rockNameRB);
			upper.add(rockNameRB);
		}

		JButton confirmButton = new JButton("confirm");  //Confirm BUTTON

		// With no files in img/ this get(0) throws.
		picLabel = new JLabel(new ImageIcon(rockList.get(0).getFile()));
		actualRock = rockList.get(0);
		frame.add(upper);   //adding upper mainPanel
		frame.add(picLabel);

		confirmButton.addActionListener(new ActionListener() {  //Action Listener for Confirm Button
			@Override
			public void actionPerformed(ActionEvent e) {
				for (JRadioButton rb : rbList) {
					// The ButtonGroup allows only one selected button, so at most one name is
					// checked.
					if (rb.isSelected() == true) {
						if (rb.getLabel().equals(actualRock.getName())) {
						System.out.println("spravne!");
						changeRock();
						}
					}
				}
			}

		});
		frame.add(confirmButton);
		frame.setVisible(true);
	}

	protected static void changeRock() {

		// Picks from rockList using the size of rockNameList, so both lists must stay the same
		// length; the same rock can come up again.
		int randomNumber = random.nextInt(rockNameList.size());
		actualRock = rockList.get(randomNumber);
		picLabel.setIcon(new ImageIcon(actualRock.getFile()));
		
	}

	public static void listFilesForFolder(final File folder) throws IOException {  //method for Folder list (pictures)
		// listFiles() returns null when img/ does not exist, so a missing folder fails here.
		for (final File fileEntry : folder.listFiles()) {
			if (fileEntry.isDirectory()) {
				listFilesForFolder(fileEntry);
			} else {
				new FileInputStream(fileEntry.getAbsoluteFile()).close();
				BufferedImage image = ImageIO.read(fileEntry.getAbsoluteFile());

				// Only the part before the first dot is kept, e.g. "granit.jpg" gives "granit".
				String[] names = fileEntry.getName().split("\\."); //spliting STRINGS name

				// rockList and rockNameList are filled together, so one index points to a rock and
				// its name.
				rockList.add(new Kamen(image, names[0]));
				rockNameList.add(names[0]);		
				System.out.println(fileEntry.getAbsolutePath());
			}
		}
	}
	
	public static Kamen getActualRock() {   //getter
		return actualRock;
	}

	public static void setActualRock(Kamen actualRock) {   //setter
		Hlavni.actualRock = actualRock;
	}
	
	

}
