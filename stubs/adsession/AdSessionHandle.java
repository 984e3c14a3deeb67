// Stand-in for the Open Measurement ad session: end() closes it.
package adsession;

public class AdSessionHandle {
    public boolean ended;

    public void end() {
        ended = true;
    }
}
