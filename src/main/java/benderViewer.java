import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Stands in for the applet viewer: creates the bender applet in a frame and calls init, start,
 * and, when the window is closed, stop and destroy.
 */
public class benderViewer{
  public static void main(String[] args){
    final Frame frame = new Frame("bender");
    final bender applet = new bender();
    frame.add(applet);
    applet.init();
    frame.setSize(800,500);  //the canvas's preferred size is tiny, so no pack()
    frame.addWindowListener(new WindowAdapter(){
	public void windowClosing(WindowEvent e){
	  applet.stop();
	  applet.destroy();
	  frame.dispose();
	}
      });
    frame.setVisible(true);
    applet.start();
  }
}
