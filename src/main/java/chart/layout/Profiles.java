package chart.layout;

public class Profiles {
}
