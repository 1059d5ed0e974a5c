import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Panel pairing a text field and a vertical scrollbar that both edit theVal within [minVal,
 * maxVal]. User edits are reported to the owner through changeParam.
 */
public class TextSlide extends Panel{  
  TextField textField;	 //allows user to type a value of the variable
  Scrollbar slider;	 //vertical scrollbar (range 0-1000)
  bender owner;	     //reference to owner class
  int scrollmin = 0, scrollmax = 1000;  //range endpoints
  double theVal;	 //variable that is changed
  double minVal=0;	 //minimum valid value
  double maxVal=5;	 //maximum valid value
  
  class textListener implements ActionListener {//to enter a value
    TextSlide parent;
    
    public textListener(TextSlide tf){
      super();
      parent=tf;
    }
    
    public void actionPerformed(ActionEvent e){
      if (e.getSource()==textField){
	double v = getTextValue();
	// getTextValue already clamps, so this test always passes; setValue below rewrites the text in
	// rounded form and moves the slider to match.
	if ((v>=minVal)&&(v<=maxVal)){
	  theVal=v;
	  setValue(theVal);
	  // Notify the owner only after theVal is set, because the owner reads it back with getValue.
	  owner.changeParam(parent);
	}
      }
    }
  }
  
  class slideListener implements AdjustmentListener{
    TextSlide mother;

    public slideListener(TextSlide p){
      super();
      mother = p;
    }

    public void adjustmentValueChanged(AdjustmentEvent e){
      if (e.getSource()==slider){
	double v = getSliderValue();
	theVal = v;
	setSliderValue(v);
	owner.changeParam(mother);
      }
    }
  }

  class sliderListener implements AdjustmentListener{
    TextSlide parent;
    
    public sliderListener(TextSlide tf){
      super();
      parent=tf;
    }
    
    public void adjustmentValueChanged(AdjustmentEvent e){
      if (e.getSource()==slider){
	double v = getSliderValue();
	if ((v>=minVal)&&(v<=maxVal)){
	  theVal = v;
	  setValue(theVal);
	  owner.changeParam(parent);
	}
      }
    }
  }
  
  /**
   * Out-of-range input is clamped, not rejected; with range 0..5, setValue(7) stores 5. This does
   * not notify the owner.
   */
  public void setValue(double v){ //new value for variable
    if (v < minVal){
      v = minVal;
    }
    else if (v > maxVal){
      v = maxVal;
    }

    theVal = v;
    setTextValue(theVal);
    setSliderValue(theVal);
  }

  public double getValue(){ //value of variable
    return theVal;
  }

  private void setSliderValue(double d){ //set slider to value corresponding to value
    // Linear map from value to the nearest scrollbar position; with range -4pi..4pi, d=0 gives 500
    // and d=2pi gives 750.
    slider.setValue((int)Math.round(scrollmin + ((d-minVal)/(maxVal - minVal))*(scrollmax - scrollmin)));
  }

  private double getTextValue(){ //read a value from textfield
    double temp;
    try{temp = Double.valueOf(textField.getText()).doubleValue();}
    catch(NumberFormatException e){temp = minVal-1;}
    if (temp > maxVal){
      temp = maxVal;
      setTextValue(temp);
    }
    else if (temp < minVal){
      temp = minVal;
      setTextValue(temp);
    }
    return temp;
  }
  
  private void setTextValue(double d){ //write a value to textfield
    // Rounds to six decimals, e.g. 0.12345678 shows as 0.123457.
    textField.setText(String.valueOf(Math.rint(d*1.0e6)/1.0e6));
  }
  
  private double getSliderValue(){ //read a value from scrollbar
    int temp = slider.getValue() - scrollmin;
    // Inverse of setSliderValue; position 750 with range -4pi..4pi gives 2pi.
    return minVal + ((maxVal - minVal)*temp)/(scrollmax - scrollmin);
  }
  
  TextSlide(bender applet, String l, double min, double max){ //constructor
    owner=applet;						   //init variables
    minVal = min;
    maxVal = max;
    System.out.println("slider min: "+minVal+"\n"+"slider max: "+maxVal);
    setBackground(Color.white);
    GridBagConstraints c=new GridBagConstraints(); //create a GridBagLayout
    GridBagLayout g=new GridBagLayout();           //for geometry
    setLayout(g);
    c.anchor = GridBagConstraints.WEST;
    c.gridx=0;	//first row
    c.gridy=0;
    Label label=new Label(l);
    add(label);	//add label
    g.setConstraints(label,c);
    c.anchor = GridBagConstraints.NORTH;
    c.gridy=1;
    // The text 0.6 is replaced at once by setValue(0.6), which clamps it and syncs both widgets.
    textField=new TextField("0.6",10); 	//and textfield for value
    add(textField);
    textField.addActionListener(new textListener(this));
    g.setConstraints(textField,c);
    c.gridy=2;
    // REMAINDER makes the slider the last cell in its column; weighty lets it take the extra
    // height.
    c.gridheight=GridBagConstraints.REMAINDER;
    c.fill=GridBagConstraints.VERTICAL; //another row
    c.weighty=2;
    // AWT limits the value to maximum minus visible amount, so the maximum adds the visible
    // amount for the value to run over 0..1000.
    slider=new Scrollbar(Scrollbar.VERTICAL,	//and a scrollbar
			 1,100,scrollmin,scrollmax+100);
    add(slider);
    slider.addAdjustmentListener(new sliderListener(this));
    g.setConstraints(slider,c);
    setValue(0.6);  //set initial value
    validate();
  }
}
