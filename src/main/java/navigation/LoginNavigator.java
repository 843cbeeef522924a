package navigation;

/** The host of the login form: hides the form and shows the register page in its place. */
public interface LoginNavigator {
    void hideLogin();

    void showRegister();
}
