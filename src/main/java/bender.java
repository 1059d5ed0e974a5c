/*
 * Applet that places a left and a right TextSlide around a bendCanvas and feeds each slider's
 * torsion to the canvas. Slider listeners call changeParam, which hands the new value to the
 * matching end and triggers a redraw.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;

public class bender extends Applet{
  bendCanvas canvas;
  TextSlide leftField,rightField;
  
  double minVal = -4*Math.PI;
  double maxVal = 4*Math.PI;
  
  public void init(){
    setLayout(new BorderLayout(0,0));

    Container RightPanel = new Panel();
    RightPanel.setLayout(new GridLayout(1,1,0,0));
    rightField = new TextSlide(this,"Right Torsion (radians): ",minVal, maxVal);
    RightPanel.add(rightField);
    add(RightPanel,"East");

    Container LeftPanel = new Panel();
    LeftPanel.setLayout(new GridLayout(1,1,0,0));
    leftField = new TextSlide(this,"Left Torsion (radians): ",minVal,maxVal);
    LeftPanel.add(leftField);
    add(LeftPanel,"West");
    
    canvas = new bendCanvas();
    add(canvas,"Center");

    // setValue moves both sliders to zero without calling changeParam, matching the zero torsion
    // the canvas starts with.
    rightField.setValue(0.0);
    leftField.setValue(0.0);
    
    validate();
  }

  public void start(){
    canvas.setEnabled(true);
    canvas.drawCanvas();
  }
  
  public void stop(){
    canvas.setEnabled(false);
  }


  /**
   * The caller is told apart by reference, so a TextSlide other than these two is ignored.
   */
  public void changeParam(TextSlide tf){
    if (tf == rightField){
      canvas.setTorsion_R(rightField.getValue());
    }
    else if (tf == leftField){
      canvas.setTorsion_L(leftField.getValue());
    }
  }

  public void paint(Graphics g){
  }
}
