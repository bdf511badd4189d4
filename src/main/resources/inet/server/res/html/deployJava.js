// Minimal local fallback, used when the online deployJava.js cannot be fetched.
var deployJava = {
  launchWebStartApplication: function (jnlp) { window.location.href = jnlp; },
  createWebStartLaunchButton: function (jnlp) {
    document.write('<a href="' + jnlp + '">Uruchom aplikację</a>');
  }
};
