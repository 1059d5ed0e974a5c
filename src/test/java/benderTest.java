/*
 * Runs the viewer's main before each test, takes the bender applet from the displayable frame, and
 * drives its TextSlide fields by setting a text or slider value and then dispatching the action or
 * adjustment event AWT would send. The assertions then read the fields, the curve's torsion values
 * and the red pixels in the canvas's offscreen image. Standard output is captured so that the
 * extremes printed at startup can be checked, and it is put back after the window is closed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts the program through the viewer's main and drives its widgets with the events AWT sends.
 */
public class benderTest{
  Frame frame;
  bender applet;
  /**
   * Collects everything printed while one test runs; stdout keeps the real stream so closeViewer
   * can restore it.
   */
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  PrintStream stdout = System.out;

  @Before
  public void startViewer() throws Exception{
    // Redirected before main runs, so the line printed during start is captured; autoflush makes
    // it visible in out right away.
    System.setOut(new PrintStream(out,true));
    benderViewer.main(new String[0]);
    // getFrames still returns frames disposed by earlier tests, so only a displayable frame is
    // taken, and the last one found wins.
    for (Frame f : Frame.getFrames()){
      if (f.isDisplayable()){
	frame = f;
	// main adds only the applet to the frame, so it is component 0.
	applet = (bender) f.getComponent(0);
      }
    }
    new Robot().waitForIdle();  //let the window's own events (a mouse entering it) pass first
  }

  @After
  public void closeViewer() throws Exception{
    frame.setVisible(false);  //the mouse leaves the canvas while it can still draw
    new Robot().waitForIdle();
    // This runs the viewer's window listener, which stops and destroys the applet and disposes the
    // frame.
    frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING));
    System.setOut(stdout);
  }

  void type(TextSlide field, String text){ //type a value and press Enter
    field.textField.setText(text);
    field.textField.dispatchEvent(new ActionEvent(field.textField,ActionEvent.ACTION_PERFORMED,text));
  }

  void slide(TextSlide field, int value){ //move the slider
    field.slider.setValue(value);
    field.slider.dispatchEvent(new AdjustmentEvent(field.slider,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
						   AdjustmentEvent.TRACK,value));
  }

  /**
   * Alpha is masked off before comparing, so 0xffff0000 and 0x00ff0000 both count as red.
   */
  static TreeSet<Integer> redRows(BufferedImage image, int x0, int x1){ //rows of red pixels in columns x0..x1
    TreeSet<Integer> rows = new TreeSet<Integer>();
    for (int x = x0; x <= x1; x++){
      for (int y = 0; y < image.getHeight(); y++){
	if ((image.getRGB(x,y) & 0xffffff) == 0xff0000) rows.add(y);
      }
    }
    return rows;
  }

  TreeSet<Integer> canvasRedRows(){
    BufferedImage image = (BufferedImage) applet.canvas.offscreen;
    return redRows(image,0,image.getWidth()-1);
  }

  @Test
  public void startShowsFlatBar(){
    assertEquals("0.0",applet.leftField.textField.getText());
    assertEquals("0.0",applet.rightField.textField.getText());
    assertEquals(0.0,applet.leftField.getValue(),0);
    assertEquals(0.0,applet.rightField.getValue(),0);
    // A flat bar is a single red row at half the offscreen height; with a height of 450 the string
    // is "[225]".
    assertEquals("[" + applet.canvas.offscreen.getHeight(null)/2 + "]",canvasRedRows().toString());
    assertTrue(out.toString().contains("Highest: 0.0, Lowest:0.0"));
  }

  @Test
  public void typedTorsionBendsBar(){
    type(applet.rightField,"6.2831853");
    assertEquals("6.283185",applet.rightField.textField.getText());
    // The slider positions 750 and 1000 correspond to 2π and 4π, which fits 500 for zero and 250
    // steps per 2π.
    assertEquals(750,applet.rightField.slider.getValue());
    assertEquals(6.2831853,applet.canvas.curve.torsion_R,0);
    assertTrue(canvasRedRows().size() > 1);  //drawn off the centre line
    type(applet.leftField,"-1.5");
    assertEquals(-1.5,applet.canvas.curve.torsion_L,0);
  }

  @Test
  public void typedTorsionIsClamped(){
    type(applet.rightField,"100");
    // 100 lies above the range and ends at 4π, shown with six decimals.
    assertEquals("12.566371",applet.rightField.textField.getText());
    assertEquals(4*Math.PI,applet.canvas.curve.torsion_R,0);
    // Text that cannot be parsed ends at -4π, as the following assertions show.
    type(applet.leftField,"abc");
    assertEquals("-12.566371",applet.leftField.textField.getText());
    assertEquals(-4*Math.PI,applet.leftField.getValue(),0);
    assertEquals(-4*Math.PI,applet.canvas.curve.torsion_L,0);
  }

  @Test
  public void sliderSetsTorsionOverWholeRange(){
    slide(applet.rightField,750);
    assertEquals("6.283185",applet.rightField.textField.getText());
    assertEquals(2*Math.PI,applet.rightField.getValue(),0);
    assertEquals(2*Math.PI,applet.canvas.curve.torsion_R,0);
    slide(applet.leftField,1000);
    assertEquals("12.566371",applet.leftField.textField.getText());
    assertEquals(4*Math.PI,applet.leftField.getValue(),0);
    assertEquals(4*Math.PI,applet.canvas.curve.torsion_L,0);
  }

  @Test
  public void clickRedrawsAtNewSize(){
    frame.setSize(1000,600);
    frame.validate();
    // The press at (10,10) must rebuild the offscreen image at the canvas's new size.
    applet.canvas.dispatchEvent(new MouseEvent(applet.canvas,MouseEvent.MOUSE_PRESSED,
					       System.currentTimeMillis(),0,10,10,1,false,MouseEvent.BUTTON1));
    assertEquals(applet.canvas.getSize().width,applet.canvas.offscreen.getWidth(null));
    assertEquals(applet.canvas.getSize().height,applet.canvas.offscreen.getHeight(null));
  }

  @Test
  public void bentBarEndsStayOnCentreLine(){
    BufferedImage image = new BufferedImage(650,450,BufferedImage.TYPE_INT_RGB);
    // Drawn straight into a 650x450 image, so the centre row is 450/2 = 225; columns 32 and 597
    // hold the bar's ends, and the columns between them hold the bend.
    new bendGraphic(650,450,4*Math.PI,-2*Math.PI).draw(image.getGraphics());
    assertEquals("[225]",redRows(image,32,32).toString());
    assertEquals("[225]",redRows(image,597,597).toString());
    assertTrue(redRows(image,33,596).size() > 1);
  }
}
