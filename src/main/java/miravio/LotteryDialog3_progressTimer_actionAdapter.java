/*
 * Polls the worker's two counters on every action event and shows them as progress-bar values,
 * formatted counts and percentages. It reads and writes many LotteryDialog3 fields directly, so
 * those fields must be set before this listener first fires.
 */
package miravio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui.NumberFormatter;

// 작업 진행 상황을 표시하고, 작업이 끝나면 버튼 상태를 되돌린다.
class LotteryDialog3_progressTimer_actionAdapter implements ActionListener {
	private final LotteryDialog3 adaptee;

	LotteryDialog3_progressTimer_actionAdapter(LotteryDialog3 adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
	 
		int nValue1 = adaptee.worker.getFirstValue();
		int nValue2 = adaptee.worker.getSecondValue();
		// Percent of maxValue processed: 250 of 1000 gives 25.0. The 100f makes the division
		// floating point.
		float percent1 = (nValue1 * 100f) / adaptee.maxValue;
		// The second counter as a percent of the first: 50 of 250 gives 20.0. A zero first counter
		// gives NaN or Infinity here, not an exception.
		float percent2 = (nValue2 * 100f) / nValue1;
		adaptee.firstProgress.setValue(nValue1);
		adaptee.secondProgress.setValue(nValue2);
		adaptee.processedField.setText(NumberFormatter.format(nValue1));
		adaptee.totalField.setText(NumberFormatter.format(nValue2));
		adaptee.processedPercentField.setText(NumberFormatter.format(percent1));
		adaptee.foundPercentField.setText(NumberFormatter.format(percent2));
		
		// The <= test means a first counter that overshoots maxValue still ends the run. The
		// counters are read again for the final display.
		if (adaptee.maxValue <= adaptee.worker.getFirstValue()) {
			int nNewValue1 = adaptee.worker.getFirstValue();
			int nNewValue2 = adaptee.worker.getSecondValue();
			float newPercent1 = (nNewValue1 * 100f) / adaptee.maxValue;
			float newPercent2 = (nNewValue2 * 100f) / nNewValue1;
			adaptee.firstProgress.setValue(nNewValue1);
			adaptee.secondProgress.setValue(nNewValue2);
			adaptee.processedField.setText(NumberFormatter.format(nNewValue1));
			adaptee.totalField.setText(NumberFormatter.format(nNewValue2));
			adaptee.processedPercentField.setText(NumberFormatter
					.format(newPercent1));
			adaptee.foundPercentField.setText(NumberFormatter
					.format(newPercent2));
			adaptee.elapsedField.setText(NumberFormatter.format(nNewValue2));
			adaptee.progressTimer.stop();
			adaptee.helpButton.setEnabled(true);
			adaptee.closeButton.setEnabled(true);
			adaptee.chooseButton.setEnabled(true);
			adaptee.modePanel.remove(adaptee.stopButton);
			adaptee.viewButton.setEnabled(true);
			adaptee.showFileButton.setEnabled(true);
			adaptee.modePanel.add(adaptee.startButton, null);
			adaptee.startButton.requestFocus();
			adaptee.startButton.setNextFocusableComponent(adaptee.viewButton);
			adaptee.viewButton.setNextFocusableComponent(adaptee.showFileButton);
			adaptee.showFileButton.setNextFocusableComponent(adaptee.closeButton);
			// Re-lays out the panel after the remove and add, then repaints it at once.
			adaptee.modePanel.validate();
			adaptee.modePanel.update(adaptee.modePanel.getGraphics());
		}
		
	}
}
