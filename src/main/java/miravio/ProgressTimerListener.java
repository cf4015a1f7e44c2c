/*
 * Polls a DrawDialog's worker on each action event. While the status is 0, the worker's progress
 * is copied into the dialog. Any other status restores the UI, shows an error chosen by status,
 * marks the dialog idle, stops its progress timer and disposes it, so no later tick reaches a
 * disposed dialog.
 */
package miravio;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressTimerListener implements ActionListener {
    private final DrawDialog dialog;

    ProgressTimerListener(DrawDialog jDialog) {
        this.dialog = jDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        // Until the dialog has a worker, each tick returns without touching the UI.
        if (DrawDialog.getWorker(dialog) == null) {
            return;
        }

        // A non-zero status ends the dialog with the matching error
        if (DrawDialog.getWorker(dialog).getStatus() != 0) {
            dialog.getContentPane().remove(dialog.loadingIcon);
            dialog.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            DrawDialog.getOkButton(dialog).setEnabled(true);
            DrawDialog.getHelpButton(dialog).setEnabled(true);
            dialog.getContentPane().update(dialog.getContentPane().getGraphics());
            dialog.setProgress(100);

            // Status 1 overwrites the progress with -100 and stores 1 through setProgressValue
            // before stopping the timer.
            if (DrawDialog.getWorker(dialog).getStatus() == 1) {
                dialog.setProgress(-100);
                dialog.showConnectionError();
                DrawDialog.setProgressValue(dialog, 1);
                DrawDialog.setIdle(dialog, true);
                DrawDialog.getProgressTimer(dialog).stop();
                dialog.dispose();
            } else {
                // Status 3 shows the data error; any other non-zero value, for example 2, shows
                // the stream error.
                if (DrawDialog.getWorker(dialog).getStatus() == 3) {
                    dialog.showDataError();
                } else {
                    dialog.showStreamError();
                }
                DrawDialog.setIdle(dialog, true);
                DrawDialog.getProgressTimer(dialog).stop();
                dialog.dispose();
            }
        } else {
            dialog.setProgress(DrawDialog.getWorker(dialog).getProgress());
        }
    }
}
